/*
 * Click handler that empties the activity's search field, resetting any search typed there.
 */
package com.alterel.uep.activity;

import android.view.View;

class HistoryGroupClearListener implements View.OnClickListener {

	final HistoryGroupActivity activity;
	
	HistoryGroupClearListener(HistoryGroupActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.searchEdit.setText("");
	}
	
}
