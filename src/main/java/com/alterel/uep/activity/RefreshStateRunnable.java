/*
 * Shows the new-session tip when an unread patient session or a new invite exists, and hides it
 * only when neither does. It then reloads the type 2 session list and re-expands its groups.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.SessionManager;

class RefreshStateRunnable implements Runnable {
	final PatientActivity activity;
	
	RefreshStateRunnable(PatientActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (!SessionManager.getInstance().hasUnreadPatientSessions() && !SessionManager.getInstance().hasNewSessionInvites())
			activity.newSessionTip.setVisibility(View.GONE);
		else
			activity.newSessionTip.setVisibility(View.VISIBLE);
		activity.sessionAdapter.loadSessions(SessionManager.getInstance().getSessions(2, activity.maxItemCount), 2);
		activity.expandSessionGroups();
	}
}
