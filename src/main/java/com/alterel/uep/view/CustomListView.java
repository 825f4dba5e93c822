package com.alterel.uep.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alterel.uep.view.swipemenulistview.SwipeMenuListView;

/**
 * List with a pull-to-refresh header at position 0, a load-more footer and optional swipe menus;
 * the ListScrollListener is told of both and of every scroll.
 */
public class CustomListView extends SwipeMenuListView {

    private final ListRefreshHelper helper;

    public CustomListView(Context context) {
        super(context);
        // The helper adds the header and footer rows and takes the list's only OnScrollListener,
        // so setOnScrollListener on this list would cut it off.
        helper = new ListRefreshHelper(this);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new ListRefreshHelper(this);
    }

    public void setListener(ListScrollListener listener) {
        helper.listener = listener;
    }

    public void stopRefresh() {
        helper.stopRefresh();
    }

    public void stopLoadMore() {
        helper.stopLoadMore();
    }

    /**
     * Ends both the refresh and the load-more state.
     */
    public void onRefreshComplete() {
        helper.stopRefresh();
        helper.stopLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The helper sees every event first; scrolling and swipe menus still get it through super.
        helper.onTouch(ev);
        return super.onTouchEvent(ev);
    }
}
