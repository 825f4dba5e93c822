package com.alterel.uep.activity;

/**
 * Moves the list to position 130.
 */
class ChatListScrollRunnable implements Runnable {
	
	ChatListActivity activity;
	
	ChatListScrollRunnable(ChatListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.listView.setSelection(130);
	}	
	
}
