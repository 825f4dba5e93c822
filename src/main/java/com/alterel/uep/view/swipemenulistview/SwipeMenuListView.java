/*
 * Handles touches in two stages: onInterceptTouchEvent watches events headed for the rows and
 * takes over once a mostly horizontal drag passes the touch slop, and onTouchEvent then scrolls
 * the touched row with the finger and snaps it open or shut on release. Only rows built through
 * SwipeMenuAdapter, which is used only when a creator is set, are SwipeMenuLayout, so only those
 * rows swipe. Menu clicks come back through onMenuItemClick to the registered listener.
 */
package com.alterel.uep.view.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose rows slide left under a horizontal swipe to show the menu the SwipeMenuCreator
 * built for them; without a creator it is a plain ListView.
 */
public class SwipeMenuListView extends ListView {

    /**
     * Package-visible so SwipeMenuAdapter can build a menu for each new row.
     */
    SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    /**
     * Kept unwrapped so setMenuCreator can wrap it again.
     */
    private ListAdapter rawAdapter;
    /**
     * Smallest movement, in pixels, that counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private SwipeMenuLayout touchRow;
    private float downX;
    private float downY;
    /**
     * The row's scroll at finger down, so dragging a row that is already open continues from its
     * open offset.
     */
    private int startScroll;
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * May come before or after setAdapter; an adapter already set is wrapped again.
     */
    public void setMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
        if (rawAdapter != null) {
            // Setting the adapter again makes ListView rebuild its rows through the new wrapper.
            setAdapter(rawAdapter);
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        rawAdapter = adapter;
        // With no creator or a null adapter, the adapter goes to ListView as it is.
        super.setAdapter(menuCreator != null && adapter != null ? new SwipeMenuAdapter(this, adapter) : adapter);
    }

    void onMenuItemClick(int position, SwipeMenu menu, int index) {
        if (menuItemClickListener != null) {
            menuItemClickListener.onMenuItemClick(position, menu, index);
        }
    }

    /**
     * Remembers the row under the finger and closes any other open row.
     */
    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        // pointToPosition gives an adapter position, or -1 off the rows; subtracting the first
        // visible position turns it into a child index, and getChildAt returns null when that
        // index is out of range, which leaves touchRow null.
        View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
        touchRow = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
        startScroll = touchRow != null ? touchRow.getScrollX() : 0;
        // Closing every other row leaves at most one open row: the one being touched.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof SwipeMenuLayout && getChildAt(i) != touchRow) {
                ((SwipeMenuLayout) getChildAt(i)).close();
            }
        }
    }

    private boolean isSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        // A swipe starts when the horizontal distance exceeds both the slop and the vertical
        // distance, and then holds until the next down or release; with a slop of 16, dx 20 and dy
        // 5 is a swipe, while dx 20 and dy 30 is left to the list.
        if (!swiping && touchRow != null && touchRow.menuWidth() > 0 && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            swiping = true;
        }
        return swiping;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isSwipe(ev)) {
            // Intercepting takes the rest of the gesture away from the child row, which receives a
            // CANCEL.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isSwipe(ev)) {
                    // Example: with startScroll 0 and the finger moved from x 300 to 220, x is 80
                    // and the row shows 80 px of menu; the result is clamped between 0 and the
                    // menu width.
                    int x = startScroll + (int) (downX - ev.getX());
                    touchRow.scrollTo(Math.max(0, Math.min(x, touchRow.menuWidth())), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // Released past half the menu width the row stays open, otherwise it closes.
                    touchRow.scrollTo(touchRow.getScrollX() > touchRow.menuWidth() / 2 ? touchRow.menuWidth() : 0, 0);
                    // ListView gets a CANCEL copy instead of the UP, so it ends its own touch
                    // tracking without treating the release as an item click.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    // obtain made a fresh copy, so it is handed back here once used.
                    cancel.recycle();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
