/*
 * Sits between SwipeMenuListView and the screen's adapter. getView wraps each row, and every other
 * method forwards unchanged, so counts, ids, view types and change notifications are those of the
 * wrapped adapter.
 */
package com.alterel.uep.view.swipemenulistview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Wraps each row of the screen's adapter in a SwipeMenuLayout; rows are recycled with their menu
 * and closed again.
 */
final class SwipeMenuAdapter implements WrapperListAdapter {

    final SwipeMenuListView list;
    final ListAdapter adapter;

    SwipeMenuAdapter(SwipeMenuListView list, ListAdapter adapter) {
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeMenuLayout row;
        // A recycled row keeps the menu built for it; the creator runs only when a new row is made
        // and is not told the position.
        if (convertView instanceof SwipeMenuLayout) {
            row = (SwipeMenuLayout) convertView;
            // Closing first stops a row that was open at its old position from appearing open at
            // its new one.
            row.close();
            // The inner content is passed as convertView so the wrapped adapter can reuse it; if
            // the adapter returns a different view, the row swaps that view in.
            View content = adapter.getView(position, row.content, parent);
            if (content != row.content) {
                row.setContent(content);
            }
        } else {
            SwipeMenu menu = new SwipeMenu(list.getContext());
            list.menuCreator.create(menu);
            row = new SwipeMenuLayout(list, adapter.getView(position, null, parent), menu);
        }
        // Menu clicks report this field, so it must be updated on every bind, including for
        // recycled rows.
        row.position = position;
        return row;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        // ListView recycles only within a view type, so the content inside a recycled row was
        // built for the same type as the new position.
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}
