/*
 * UI-thread step for the add-service image upload that closes the progress dialog and shows an
 * upload-failed toast.
 */
package com.alterel.uep.chargeservice.activity;

class UploadFailureRunnable implements Runnable {
	final UploadListener uploadListener;

	UploadFailureRunnable(UploadListener uploadListener) {
		this.uploadListener = uploadListener;
	}

	@Override
	public void run() {
		uploadListener.activity.removeProgressDlg();
		uploadListener.activity.showToast("上传文件失败");
	}

}
