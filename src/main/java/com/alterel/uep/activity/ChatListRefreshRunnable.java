package com.alterel.uep.activity;

/**
 * Posted as the chat's stopRecordTask: stops the voice recording on the handler's thread.
 */
class ChatListRefreshRunnable implements Runnable {
	ChatListActivity activity;
	ChatListRefreshRunnable(ChatListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.stopRecord();
	}
	
}
