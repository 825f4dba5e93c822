/*
 * On click, asks ApiRepository for the common parameter identified by "link" and "card";
 * LinkCardRequestCallback handles the reply.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.ApiRepository;

class LinkCardClickListener implements View.OnClickListener {
	
	final PatientActivityV2 patientActivity;
	
	LinkCardClickListener(PatientActivityV2 patientActivity) {
		this.patientActivity = patientActivity;
	}

	@Override
	public void onClick(View v) {
		ApiRepository.getInstance().fetchCommonParams("link", "card", new LinkCardRequestCallback(this));
	}
	
}
