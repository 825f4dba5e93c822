/*
 * Works on static state shared through SessionManager: the sessionQueue it polls, and the
 * dispatchRunning flag it keeps true for the whole drain and resets to false when it exits.
 */
package com.alterel.uep.cache;

import com.alterel.uep.activity.SessionActivity;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.service.UpdateNotifier;

/**
 * Drains SessionManager.sessionQueue into the session cache and posts one UI refresh per batch.
 */
class SessionDispatchThread extends Thread {
	final SessionManager nested;
	SessionDispatchThread(SessionManager outer) {
		nested = outer;
	}
	
	@Override
	public void run() {
		super.run();
		SessionManager.dispatchRunning = true;		
		boolean running = true;		
		while (running){
			// The batch size is fixed before polling, so sessions added during a batch are picked
			// up by the next pass.
			int size = SessionManager.sessionQueue.size();			
			if (size>0){
				for(int i=0;i<size;i++){
					Api_SESSION_Session session = SessionManager.sessionQueue.poll();
					//保存信息到缓存
					this.nested.updateSession(session);					
				}	
				//发送广播刷新UI
				UpdateNotifier.getInstance().postUpdate(SessionActivity.class.getName(),"session_refresh");		
			}
			// The thread ends only when a check after a batch finds the queue empty.
			running = (SessionManager.sessionQueue.size()>0);			
		}
		SessionManager.dispatchRunning = false;				
	}
}
