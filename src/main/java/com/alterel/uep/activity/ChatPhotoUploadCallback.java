package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Session_DoTalk;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.callback.DownloadListener;
import com.alterel.uep.image.ImageCompressor;

/**
 * Upload listener for a camera photo; its key comes from the static cameraPath set when the
 * camera was started.
 */
class ChatPhotoUploadCallback implements DownloadListener {
	
	ChatListActivity activity;
	String imagePath;	
	
	ChatPhotoUploadCallback(ChatListActivity activity, String imagePath) {
		this.activity = activity;
		this.imagePath = imagePath;
	}
	
	@Override
	public void onStart(String path) {
		DebugLogCat.LogDbg("ChatListActivity", "[onSuccess] - " + path
				+ " upload success!");
		// If another capture ran first, cameraPath holds that capture's path, not this one's.
		activity.getContent(Session_DoTalk.class.getName(),
				ChatListActivity.cameraPath,
				"0");
		// The bar is forced to 100 once this callback runs.
		activity.progressBar.setProgress(100);
		
		activity.uiHandler
				.sendEmptyMessage(1004);
		// Scrolls after 1 s so the new row can be shown first.
		activity.uiHandler.postDelayed(new ChatPhotoUploadScrollRunnable(this),
				1000L);
		
		// 删除临时目录
		ImageCompressor.deleteFile(imagePath);
	}

	@Override
	public void onProgress(String path, long current, long total) {
		DebugLogCat.LogDbg("ChatListActivity",
				"[onProgress] - " + "current upload " + path + " bytes: "
						+ current + " in total: " + total);
		// For example, 1 MB of 4 MB gives 25.
		activity.progressBar.setProgress((int) ((((float) current / (float) total)) * 100));
		activity.uiHandler
				.sendEmptyMessage(1002);
	}

	@Override
	public void onComplete(String path) {
		// Unlike the image path, no alert dialog is dismissed here.
		DebugLogCat.LogDbg("ChatListActivity", "[onFailure] - " + "upload " + path + " failed!\n");
		activity.uiHandler.sendEmptyMessage(1004);
		activity.uiHandler.post(new ChatPhotoUploadFailureRunnable(this));
	}


}
