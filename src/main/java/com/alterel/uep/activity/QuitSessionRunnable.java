/*
 * Issues the quit-session request through the activity for the session chosen in
 * DeleteSessionCallback, with its id as a decimal string.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Session_QuitSession;

class QuitSessionRunnable implements Runnable {
	final DeleteSessionCallback callback;
	
	QuitSessionRunnable(DeleteSessionCallback callback){
		this.callback = callback;
	}
	
	@Override
	public void run() {
		callback.listener.activity.getContent(Session_QuitSession.class.getName() ,
				""+callback.session.id);
		
	}
}
