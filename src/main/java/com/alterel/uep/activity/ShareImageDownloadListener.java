/*
 * Progress listener handed to UploadManager.uploadImage by ShareImageUploadTask; it holds a
 * reference to that task.
 */
package com.alterel.uep.activity;

import com.alterel.uep.callback.DownloadListener;

class ShareImageDownloadListener implements DownloadListener{
	
	final ShareImageUploadTask task;
	
	ShareImageDownloadListener(ShareImageUploadTask task){
		this.task = task;
	}

	@Override
	public void onStart(String resourceUrl) {
		
	}

	@Override
	public void onProgress(String resourceUrl, long currentBytes, long totalBytes) {
	
	}

	@Override
	public void onComplete(String filePath) {

	}

}
