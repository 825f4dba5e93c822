/*
 * Fetches the chat's session from SessionManager for the activity's sessionId, passing -1 as the
 * second argument, when run as a Callable. sessionId is read at run time.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.cache.SessionManager;

import java.util.concurrent.Callable;

class SessionLoadCallable implements Callable {
	
	ChatListActivity activity;
	
	SessionLoadCallable(ChatListActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call() {
		return loadSession();
	}
	
	public Api_SESSION_Session loadSession() {
		return SessionManager.getInstance().getSession(
				activity.sessionId, -1); 
	}
}
