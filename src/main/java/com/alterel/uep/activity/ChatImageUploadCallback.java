/*
 * Reacts to an image upload's events. onStart is handled as success: it sends a talk request keyed
 * by the activity's uploadKey, fills the progress bar and schedules a scroll. onProgress turns the
 * byte counts into a percent. onComplete runs the failure path and posts a resend offer. Each
 * event also sends an empty message to the activity's uiHandler. The temporary file at imagePath
 * is deleted only on the success path, so after a failure it is still there when imagePath is
 * passed to the resend dialog.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Session_DoTalk;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.callback.DownloadListener;
import com.alterel.uep.image.ImageCompressor;

class ChatImageUploadCallback implements DownloadListener {
	
	ChatListActivity activity;
	String imagePath;	
	
	ChatImageUploadCallback(ChatListActivity activity, String imagePath) {
		this.activity = activity;
		this.imagePath = imagePath;
	}
	
	@Override
	public void onStart(String path) {
		DebugLogCat.LogDbg("ChatListActivity", "[onSuccess] - "
				+ path + " upload success!");
		// uploadKey is read from the activity at the moment of success, not captured when this
		// callback was built.
		activity.getContent(Session_DoTalk.class.getName(),
				activity.uploadKey,
				"0");
		activity.progressBar.setProgress(100);
		
		activity.uiHandler
				.sendEmptyMessage(1004);
		activity.uiHandler.postDelayed(new ChatImageUploadScrollRunnable(this),
				1000L);
		
		// 删除临时目录
		ImageCompressor.deleteFile(imagePath);
	}

	@Override
	public void onProgress(String path, long current, long total) {
		DebugLogCat.LogDbg("ChatListActivity", "[onProgress] - "
				+ "current upload " + path + " bytes: " + current
				+ " in total: " + total);
		// Example: 512 of 2048 bytes gives 0.25 × 100 = 25. When current and total are both 0, the
		// float division gives NaN, which the int cast turns into 0.
		activity.progressBar.setProgress(
				(int) ((((float) current / (float) total)) * 100));
		activity.uiHandler
				.sendEmptyMessage(1002);
	}

	@Override
	public void onComplete(String path) {
		DebugLogCat.LogDbg("ChatListActivity", "[onFailure] - "
				+ "upload " + path + " failed!\n");
		// Unlike the photo upload callback, this failure path also removes the alert dialog before
		// signalling the handler.
		activity.removeAlertDlg();
		activity.uiHandler.sendEmptyMessage(1004);
		activity.uiHandler.post(new ChatImageUploadFailureRunnable(this));
	}

}
