/*
 * After syncSessions, stores the current time as a sessionitem param for each listed session that
 * has none yet. Existing times are kept, so reruns add entries only for new sessions.
 */
package com.alterel.uep.cache;

import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.data.LocalDataStore;

import java.util.List;

class SessionItemInitializer implements Runnable{
	final SessionManager nested;
	SessionItemInitializer(SessionManager outer){
		this.nested = outer;
	}
	@Override
	public void run() {
		this.nested.syncSessions();				
		List<Api_SESSION_Session> sessions = this.nested.getAllSessions();
		if (sessions!=null){
			for (Api_SESSION_Session e : sessions){
				if (LocalDataStore.getInstance().getParam("sessionitem"+e.id, "sessionitem")==null){
					LocalDataStore.getInstance().saveParam("sessionitem"+e.id, "sessionitem", System.currentTimeMillis());
				}
			}
		}
	}
}
