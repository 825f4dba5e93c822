/*
 * Runnable posted after a failed upload: closes the progress dialog and tells the user the file
 * upload failed.
 */
package com.alterel.uep.activity;

class PhotoUploadFailureTask implements Runnable {

	final PhotoUploadCallback callback;

	PhotoUploadFailureTask(PhotoUploadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.listener.activity.removeProgressDlg();
		callback.listener.activity.showToast("上传文件失败");
	}

}
