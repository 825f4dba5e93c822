package com.alterel.uep.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Applies the tapped filter, hides the panel, opens the month picker for the date filter and
 * reloads the list.
 */
class SendRecordTypeItemClickListener implements AdapterView.OnItemClickListener {

	SendRecordTypeItemClickListener(SendRecordListActivity activity, SelectItemAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes filterOptions, so the option list and the adapter rows must stay in
		// the same order.
		activity.filterType = activity.filterOptions[position];
		activity.titleView.setText(activity.filterType);
		adapter.notifyDataSetChanged();
		activity.filterView.setVisibility(View.GONE);
		if (position == 1) {
			activity.showDatePicker();
		}
		activity.refreshList();
	}
	
	final SendRecordListActivity activity;
	final SelectItemAdapter adapter;

}
