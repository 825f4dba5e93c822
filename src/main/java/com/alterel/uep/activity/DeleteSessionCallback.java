/*
 * Handles the delete-session list menu built by PatientLongClickListener: choosing item 0, its
 * only entry, posts QuitSessionRunnable for the chosen session.
 */
package com.alterel.uep.activity;

import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.view.ActionSheetListener;

class DeleteSessionCallback implements ActionSheetListener {
	final PatientLongClickListener listener;
	final SessionInfo session;
	
	DeleteSessionCallback(PatientLongClickListener listener, SessionInfo session){
		this.listener = listener;
		this.session = session;
	}
	
	@Override
	public void onItemClick(int which) {
		if (which == 0) {
			listener.activity.handler.post(new QuitSessionRunnable(this));
		}
	}

	/**
	 * Cancelling needs no action and leaves the session as it is.
	 */
	@Override
	public void onCancel() {
	}
}
