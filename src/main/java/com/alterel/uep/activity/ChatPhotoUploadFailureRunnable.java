package com.alterel.uep.activity;

/**
 * Offers to resend the photo whose upload failed, with empty and zero values, using cameraPath as its key.
 */
class ChatPhotoUploadFailureRunnable implements Runnable {
		
	ChatPhotoUploadCallback callback;
		
	ChatPhotoUploadFailureRunnable(ChatPhotoUploadCallback callback) {
		this.callback = callback;
	}
	
	
	@Override
	public void run() {
		callback.activity.showResendDialog("", String.valueOf(0), 
				callback.imagePath, ChatListActivity.cameraPath, 0.0F);
	}
	
}
