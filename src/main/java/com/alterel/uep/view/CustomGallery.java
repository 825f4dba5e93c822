/*
 * Posts itself on the view's message queue; each run selects the next item and posts itself again,
 * so scrolling goes on until stopAutoScroll removes the pending post.
 */
package com.alterel.uep.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * Banner gallery that, once started, moves to the next banner every few seconds until stopped.
 */
public class CustomGallery extends Gallery implements Runnable {

    static final long AUTO_SCROLL_DELAY = 4000;

    public CustomGallery(Context context) {
        super(context);
    }

    public CustomGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Removing first keeps repeated starts from queuing several runnables, which would advance
        // the banner more often.
        removeCallbacks(this);
        postDelayed(this, AUTO_SCROLL_DELAY);
    }

    public void stopAutoScroll() {
        removeCallbacks(this);
    }

    @Override
    public void run() {
        if (getCount() > 0) {
            // Wraps at the end: with 3 banners at position 2, (2 + 1) % 3 gives 0.
            setSelection((getSelectedItemPosition() + 1) % getCount(), true);
        }
        // Reposts even with no items, so the loop keeps going.
        postDelayed(this, AUTO_SCROLL_DELAY);
    }
}
