/*
 * Selects row 130 of the chat list when run. The photo upload callback posts it 1000 ms after a
 * successful upload.
 */
package com.alterel.uep.activity;

class ChatPhotoUploadScrollRunnable implements Runnable {
		
	ChatPhotoUploadCallback callback;
		
	ChatPhotoUploadScrollRunnable(ChatPhotoUploadCallback callback) {
		this.callback = callback;
	}
	
	
	@Override
	public void run() {
		callback.activity.listView.setSelection(130);		
	}
}
