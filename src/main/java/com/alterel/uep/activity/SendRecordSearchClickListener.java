/*
 * Opens VisitSearchActivity on click and passes on the list activity's fromAction unchanged, so
 * the search screen receives the same value.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class SendRecordSearchClickListener implements View.OnClickListener {

	SendRecordSearchClickListener(SendRecordListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VisitSearchActivity.class);
		intent.putExtra("fromAction", activity.fromAction);
		activity.startActivity(intent);
	}
	
	final SendRecordListActivity activity;

}
