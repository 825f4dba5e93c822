/*
 * Loads the next page of talks when the footer is clicked, passing the Session_GetTalksByType
 * request class name.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Session_GetTalksByType;
import com.alterel.uep.doctor.R;

class HistoryGroupLoadMoreListener implements View.OnClickListener {

	final HistoryGroupActivity activity;
	
	HistoryGroupLoadMoreListener(HistoryGroupActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// loadingMore and the disabled footer make further clicks do nothing until something
		// clears the flag.
		if (!activity.loadingMore) {
			activity.loadingMore = true;
			activity.footerView.setEnabled(false);
			activity.footerText.setText(R.string.loading_more);
			activity.getContent(Session_GetTalksByType.class.getName());
		}
	}
	
}
