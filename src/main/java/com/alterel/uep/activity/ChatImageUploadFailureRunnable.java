package com.alterel.uep.activity;

/**
 * Offers to resend the image whose upload failed, with empty and zero values, using the upload key as its key.
 */
class ChatImageUploadFailureRunnable implements Runnable {
		
	ChatImageUploadCallback callback;
		
	ChatImageUploadFailureRunnable(ChatImageUploadCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		callback.activity.showResendDialog("", String.valueOf(0), 
				callback.imagePath, callback.activity.uploadKey, 0.0F);
	}
	
}
