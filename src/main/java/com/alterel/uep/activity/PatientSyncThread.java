/*
 * Runs SessionManager's session sync when started; super.run() does nothing here because no
 * Runnable is passed to the thread.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.SessionManager;

class PatientSyncThread extends Thread {
	final PatientActivity activity;

	PatientSyncThread(PatientActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		SessionManager.getInstance().syncSessions();
	}
}
