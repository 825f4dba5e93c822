package com.alterel.uep.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps an activity's content above the soft keyboard where the window does not resize by itself
 * (full-screen or translucent status bar): on each layout the content is given the height left
 * visible, and its full height back when the keyboard closes.
 */
public class SoftKeyboardResizer implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View content;
    private final ViewGroup.LayoutParams params;
    private int lastVisibleHeight;

    private SoftKeyboardResizer(Activity activity) {
        // The first child of the content frame is the activity's own layout. attach must run after
        // setContentView, or there is no child.
        content = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        params = content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static void attach(Activity activity) {
        // The view tree observer keeps the listener alive; it is never removed.
        new SoftKeyboardResizer(activity);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int visibleHeight = visible.bottom - visible.top;
        // Only acting on a change matters: requestLayout triggers another global layout, which
        // would otherwise repeat without end.
        if (visibleHeight != lastVisibleHeight) {
            int fullHeight = content.getRootView().getHeight();
            // More than a quarter of the screen hidden means the keyboard is up.
            params.height = fullHeight - visibleHeight > fullHeight / 4 ? visibleHeight : ViewGroup.LayoutParams.MATCH_PARENT;
            content.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }
}
