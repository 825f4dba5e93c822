package com.alterel.uep.adapter;

import android.view.View;

/**
 * Click listener for base list items, forwarding click to the adapter's item listener.
 */
class ItemClickListener implements View.OnClickListener {
    final ListAdapterHolder holder;

    ItemClickListener(ListAdapterHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must be a ViewTag set during binding, or the cast fails.
        if (holder.listener != null) {
            ViewTag tag = (ViewTag) v.getTag();
            holder.listener.onDoctorBasicSelected(holder.getChildItem(tag.sectionIndex, tag.rowCount));
        }
    }
}
