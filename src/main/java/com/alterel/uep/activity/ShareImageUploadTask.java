/*
 * Callable that uploads the page image at activity.webPicurl through UploadManager to picPath, the
 * attachment path ShareOptionListener has already put in the share message.
 */
package com.alterel.uep.activity;

import com.alterel.uep.util.UploadManager;

import java.util.concurrent.Callable;

class ShareImageUploadTask implements Callable{
	final ShareOptionListener shareTask;
	final String picPath;
	
	ShareImageUploadTask(ShareOptionListener shareTask, String picPath){
		this.shareTask = shareTask;
		this.picPath = picPath;
	}

	@Override
	public Object call() {
		// Returns null as soon as uploadImage returns; progress is reported to the listener.
		UploadManager.getInstance().uploadImage(shareTask.activity.webPicurl, picPath, new ShareImageDownloadListener(this));
		return null;
	}

}
