/*
 * Reloads the session adapter with SessionManager's type 2 sessions for maxItemCount, then
 * re-expands the groups; the new-session tip is left untouched.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.SessionManager;

class RefreshSessionRunnable implements Runnable {
	final PatientActivity activity;
	
	RefreshSessionRunnable(PatientActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.sessionAdapter.loadSessions(SessionManager.getInstance().getSessions(2, activity.maxItemCount), 2);
		activity.expandSessionGroups();;	
	}
}
