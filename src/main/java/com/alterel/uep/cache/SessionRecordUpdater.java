/*
 * Runnable that rebuilds one session's SessionInfo from the stored session and its last chat
 * message. It then saves the result to the database, puts it in SessionManager's sessionCache and
 * posts a session_refresh broadcast, in that order.
 */
package com.alterel.uep.cache;

import com.alterel.uep.activity.SessionActivity;
import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.service.UpdateNotifier;

/**
* 更新单个会话的缓存后刷新会话列表
*/
class SessionRecordUpdater implements Runnable{
	final SessionManager nested;
	final long sessionId;
	final int action;
	SessionRecordUpdater(SessionManager outer,long sessionId,int action){
		nested = outer;
		this.sessionId = sessionId;
		this.action = action;
	}

	@Override
	public void run() {
		Api_SESSION_Session data = LocalDataStore.getInstance().getSession(this.sessionId);
		// A session missing from the store changes nothing and sends no refresh.
		if (data!=null){
			SessionInfo si = this.nested.getSessionInfo(data.id);
			if (si==null){
				si = new SessionInfo();
			}
			si.copyFrom(data);
			// Action 0 rebuilds avatar and name only when the stored session is newer than
			// lastActiveTime; for example, modifiedTime 500 against 300 rebuilds, while 500
			// against 600 keeps both. Other actions always rebuild the avatar and never the name.
			if (action==0){
				if (data.modifiedTime>si.lastActiveTime){
					si.groupAvatar = this.nested.buildSessionIcon(data);
					si.groupDesc = this.nested.buildSessionName(data);
					//会话详情数据更新时间大于界面读取缓存数据更新时间
				}
			}else{
				si.groupAvatar = this.nested.buildSessionIcon(data);
			}			
			Api_SESSION_SessionMessage sm = LocalDataStore.getInstance().getLastChatMessage(data.id);
			if (sm!=null){
				si.lastMessageType = sm.type;
				si.lastMessageContent = sm.content;
				// lastMessageDate only moves forward, so an older stored message cannot make the
				// session look older.
				if (sm.date>si.lastMessageDate) si.lastMessageDate = sm.date;
			}else{
				// Without a last message, the session's modifiedTime is used as the message date.
				si.lastMessageDate = data.modifiedTime;
			}
			//更新完成，保存到数据库
			LocalDataStore.getInstance().saveSessionBean(si);
			//更新内存缓存
			this.nested.sessionCache.put(data.id, si);
			//数据更新后，发送广播刷新UI
			UpdateNotifier.getInstance().postUpdate(SessionActivity.class.getName(),"session_refresh");
		}
	}
	
}
