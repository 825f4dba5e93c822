package com.alterel.uep.activity;

/**
 * Adds the photo message locally with empty and zero values, using cameraImagePath as its key.
 */
class ChatPhotoUploadFailureRunnable implements Runnable {
		
	ChatPhotoUploadCallback callback;
		
	ChatPhotoUploadFailureRunnable(ChatPhotoUploadCallback callback) {
		this.callback = callback;
	}
	
	
	@Override
	public void run() {
		callback.activity.sendImageMessage("", String.valueOf(0), 
				callback.imagePath, ChatListActivity.cameraImagePath, 0.0F);
	}
	
}
