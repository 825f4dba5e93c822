/*
 * Click handler for the load-more row: hands that row's menu text view to the adapter's listener,
 * and does nothing while no listener is set.
 */
package com.alterel.uep.adapter;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final SessionExpandableAdapter adapter;
    final SessionViewHolder holder;

    LoadMoreClickListener(SessionExpandableAdapter adapter, SessionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onLoadMoreClick(holder.menuText);
        }
    }
}
