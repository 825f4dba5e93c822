package com.alterel.uep.activity;

/**
 * Moves the list to its last row.
 */
class ChatListScrollRunnable implements Runnable {
	
	ChatListActivity activity;
	
	ChatListScrollRunnable(ChatListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.listView.setSelection(activity.listView.getCount() - 1);
	}	
	
}
