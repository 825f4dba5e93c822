package com.alterel.uep.view;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Pull-to-refresh header, load-more footer and scroll forwarding shared by CustomListView and
 * CustomExpandableListView. The header is always the list's first row, so item positions start
 * at 1.
 */
final class ListRefreshHelper implements AbsListView.OnScrollListener {

    final ListView list;
    final TextView headerText;
    final TextView footerText;
    /** Pull distance in pixels that starts a refresh, also the header height while refreshing. */
    final int threshold;

    ListScrollListener listener;
    boolean refreshing;
    boolean loading;
    int scrollState = SCROLL_STATE_IDLE;
    boolean endVisible;
    /**
     * -1 means no pull start has been recorded yet.
     */
    float startY = -1;
    int pulled;

    ListRefreshHelper(ListView list) {
        this.list = list;
        // 60 dp in pixels; for example, density 2.0 gives 120 px.
        threshold = (int) (60 * list.getResources().getDisplayMetrics().density);
        // Added in the constructor, before any setAdapter call, which older Android releases
        // require for header and footer views. Because the header is added first, adapter items
        // start at position 1.
        headerText = addRow(true);
        footerText = addRow(false);
        footerText.setText("上拉加载更多");
        // Takes the list's only scroll-listener slot; screens get scroll events through
        // ListScrollListener instead.
        list.setOnScrollListener(this);
    }

    /**
     * Each row is a container whose text child is GONE while idle, so the row takes no height.
     */
    private TextView addRow(boolean header) {
        LinearLayout row = new LinearLayout(list.getContext());
        TextView text = new TextView(list.getContext());
        text.setGravity(Gravity.CENTER);
        text.setVisibility(View.GONE);
        row.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, threshold));
        if (header) {
            // Not selectable, so taps on the header and footer are not reported as items.
            list.addHeaderView(row, null, false);
        } else {
            list.addFooterView(row, null, false);
        }
        return text;
    }

    private void showHeader(int height, String text) {
        // Height 0 together with GONE collapses the header; positive heights follow the finger.
        headerText.getLayoutParams().height = height;
        headerText.setText(text);
        headerText.setVisibility(height > 0 ? View.VISIBLE : View.GONE);
        headerText.requestLayout();
    }

    void showRefreshing() {
        refreshing = true;
        showHeader(threshold, "正在刷新...");
    }

    void stopRefresh() {
        refreshing = false;
        pulled = 0;
        showHeader(0, "");
    }

    void stopLoadMore() {
        loading = false;
        footerText.setText("上拉加载更多");
    }

    /**
     * Follows a downward drag that starts with the list at its top; releasing it past the
     * threshold asks the listener to refresh.
     */
    void onTouch(MotionEvent ev) {
        // Without a listener nothing can refresh; while refreshing, touches leave the header as it
        // is.
        if (listener == null || refreshing) {
            return;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                View first = list.getChildAt(0);
                // Counts only while the header row sits at the very top. Otherwise the start point
                // is dropped, so a later pull starts fresh.
                if (list.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= 0)) {
                    if (startY < 0) {
                        startY = ev.getY();
                    }
                    // Half the finger travel, never below 0; for example, 300 px down gives 150
                    // px, past a 120 px threshold.
                    pulled = (int) Math.max(0, (ev.getY() - startY) / 2);
                    showHeader(pulled, pulled >= threshold ? "松开立即刷新" : "下拉刷新");
                } else {
                    startY = -1;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startY = -1;
                if (pulled >= threshold) {
                    showRefreshing();
                    // true means no refresh is pending, so the header closes at once.
                    if (listener.onScrollEnd(list, true)) {
                        stopRefresh();
                    }
                } else if (pulled > 0) {
                    stopRefresh();
                }
                break;
        }
    }

    private void loadMore() {
        // Only one load at a time, and none while a refresh runs.
        if (listener != null && !loading && !refreshing && listener.canLoadMore()) {
            loading = true;
            footerText.setText("正在加载...");
            if (listener.onScrollEnd(list, false)) {
                stopLoadMore();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        scrollState = state;
        if (listener != null) {
            listener.onScrollStateChanged(view, state);
        }
        // A drag or fling that ends with the last row shown loads more, even on a short list.
        if (state == SCROLL_STATE_IDLE && endVisible) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (listener == null) {
            return;
        }
        listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // Read on every scroll, so the footer follows canLoadMore without a separate call.
        int footerVisibility = listener.canLoadMore() ? View.VISIBLE : View.GONE;
        if (footerText.getVisibility() != footerVisibility) {
            footerText.setVisibility(footerVisibility);
        }
        // With an empty adapter only the header and footer remain, and that does not count as an
        // end.
        boolean atEnd = totalItemCount > list.getHeaderViewsCount() + list.getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount;
        // Loads when the end comes into view by scrolling; the first layout of a list that fits on
        // screen, or a relayout after a page that added nothing, does not load again.
        boolean reached = atEnd && !endVisible && (firstVisibleItem > 0 || scrollState != SCROLL_STATE_IDLE);
        // Remembered so onScrollStateChanged can load when a scroll stops at the end.
        endVisible = atEnd;
        if (reached) {
            loadMore();
        }
    }
}
