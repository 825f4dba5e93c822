/*
 * When the footer is clicked, requests the next page of patient demands for the current cancer
 * filter, unless a load is already running.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_GetPatientDemandList;
import com.alterel.uep.doctor.R;

class FindNewPatientLoadMoreListener implements View.OnClickListener {

	final FindNewPatientActivity activity;
	
	FindNewPatientLoadMoreListener(FindNewPatientActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// loadingMore and the disabled footer block repeat requests until something clears the
		// flag.
		if (!activity.loadingMore) {
			activity.loadingMore = true;
			activity.footerView.setEnabled(false);
			activity.footerText.setText(R.string.loading_more);
			activity.getContent(Doctor_GetPatientDemandList.class.getName(),activity.cancerFilter);
		}
	}
	
}
