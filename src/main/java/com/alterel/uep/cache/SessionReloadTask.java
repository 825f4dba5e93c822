/*
 * Runs SessionManager.syncSessions, then posts a session update, not session_refresh, to
 * SessionActivity.
 */
package com.alterel.uep.cache;

import com.alterel.uep.activity.SessionActivity;
import com.alterel.uep.service.UpdateNotifier;

class SessionReloadTask implements Runnable{
	final SessionManager nested;
	SessionReloadTask(SessionManager outer){
		this.nested = outer;
	}
	@Override
	public void run() {
		this.nested.syncSessions();
		
		UpdateNotifier.getInstance().postUpdate(SessionActivity.class.getName(),"session");
	}
}
