/*
 * Drives the service's periodic upkeep as a timer task, and does it only while a user token
 * exists. With a token, it first syncs on login when connectState is 0. It then flushes pending
 * logs, checks login state, refreshes session changes, messages and notifications, and runs
 * periodicCheck followed by a heartbeat. Without a token, it drops a socket that never connected.
 * Every exception is caught and logged, because an exception escaping a TimerTask would end the
 * Timer's thread.
 */
package com.alterel.uep.service;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.util.SharedDataStore;

import org.java_websocket.enums.ReadyState;

import java.util.TimerTask;

class ConnectionCheckTask extends TimerTask {
	
	final UEPService service;

	ConnectionCheckTask(UEPService service){
		this.service = service;
	}
	
	@Override
	public void run() {
		try {
			if(SharedDataStore.getInstance().getUserToken()!=null){
				if (UEPService.connectState == 0) {
					service.syncOnLogin();
				}
				ApiRepository.getInstance().flushPendingLogs();
				service.checkLoginState();
				
				SessionManager.getInstance().checkSessionChanges();
				SessionManager.getInstance().refreshMessages();
				SessionManager.getInstance().hasNewNotifications();
				// Sessions are synced only when the cache holds entries and no dispatch is already
				// running.
				if (SessionManager.getInstance().sessionCache.size() > 0 && !SessionManager.dispatchRunning) {
					SessionManager.getInstance().syncSessions();
				}
				
				service.periodicCheck();
				service.sendHeartbeat();
			}else{
				// Only a socket still in NOT_YET_CONNECTED is closed here; nulling the field
				// afterwards lets later code see that no socket exists.
				if(service.webSocket != null && service.webSocket.getReadyState() == ReadyState.NOT_YET_CONNECTED){
					service.webSocket.close();
					service.webSocket = null;
					DebugLogCat.LogDbg(UEPService.TAG, "WebSocket already closed");
				}
			}
		} catch (Exception e) {
			DebugLogCat.LogDbg(UEPService.TAG,
					e.getMessage());
		}
	}
}
