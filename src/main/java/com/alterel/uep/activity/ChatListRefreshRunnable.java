package com.alterel.uep.activity;

/**
 * Posted so the chat list can be rebuilt later on the handler's thread.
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
