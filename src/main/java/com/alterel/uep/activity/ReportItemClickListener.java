/*
 * Selecting a row stores that reason text as the report content and refreshes the list so the
 * adapter moves the check mark to that row.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.AdapterView;

class ReportItemClickListener implements AdapterView.OnItemClickListener {

	final ReportActivity activity;

	ReportItemClickListener(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.reportContent = activity.reasons.get(position);
		activity.reportAdapter.notifyDataSetChanged();
	}
}
