/*
 * Passes each touch to a ListRefreshHelper before the normal expandable-list handling, so a pull
 * at the top can grow the refresh header while scrolling still works. The other public methods
 * only forward to that helper.
 */
package com.alterel.uep.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

/**
 * Expandable list with the same pull-to-refresh header, load-more footer and ListScrollListener
 * as CustomListView.
 */
public class CustomExpandableListView extends ExpandableListView {

    private final ListRefreshHelper helper;

    public CustomExpandableListView(Context context) {
        super(context);
        // The helper adds the header and footer rows and installs itself as the list's
        // OnScrollListener.
        helper = new ListRefreshHelper(this);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new ListRefreshHelper(this);
    }

    public void setListener(ListScrollListener listener) {
        // Until a listener is set, the helper ignores touches and scroll events, so no refresh or
        // load-more starts.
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
        // The helper only observes the event; super still does the scrolling and clicks and
        // supplies the result.
        helper.onTouch(ev);
        return super.onTouchEvent(ev);
    }
}
