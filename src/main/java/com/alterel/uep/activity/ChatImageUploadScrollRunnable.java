/*
 * Selects row 130 of the chat list when run. The image upload callback posts it 1000 ms after a
 * successful upload.
 */
package com.alterel.uep.activity;

class ChatImageUploadScrollRunnable implements Runnable {
		
	ChatImageUploadCallback callback;
		
	ChatImageUploadScrollRunnable(ChatImageUploadCallback callback) {
		this.callback = callback;
	}
		
	@Override
	public void run() {
		callback.activity.listView.setSelection(130);				
	}
}
