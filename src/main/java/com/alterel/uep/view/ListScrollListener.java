package com.alterel.uep.view;

import android.widget.AbsListView;

/**
 * Told by CustomListView and CustomExpandableListView about scrolling, a pull down at the top and
 * reaching the end of the list.
 */
public interface ListScrollListener {

    /**
     * top is true when the list was pulled down at its top (refresh) and false when it was
     * scrolled to its end while canLoadMore() held (load more). Returning true means nothing is
     * pending, so the list ends its refresh or loading state at once.
     */
    boolean onScrollEnd(AbsListView view, boolean top);

    /**
     * Positions come straight from the list, so they count the header row.
     */
    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

    /**
     * Forwarded before any load-more that this stop triggers.
     */
    void onScrollStateChanged(AbsListView view, int scrollState);

    /**
     * Asked before each load-more; false also hides the list's load-more footer.
     */
    boolean canLoadMore();
}
