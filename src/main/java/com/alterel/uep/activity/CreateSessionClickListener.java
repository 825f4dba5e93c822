/*
 * Sets the patient detail activity as its own async listener, then shows the progress dialog, and
 * only then starts the request named by the Session_CreateSession class.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Session_CreateSession;

class CreateSessionClickListener implements View.OnClickListener {
	
	private final PatientDetailActivity detailActivity;
	
	CreateSessionClickListener(PatientDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}

	@Override
	public void onClick(View v) {
		detailActivity.setAsyncListener(detailActivity);
  		detailActivity.showProgressDlg();
  		detailActivity.getContent(Session_CreateSession.class.getName());
	}
}
