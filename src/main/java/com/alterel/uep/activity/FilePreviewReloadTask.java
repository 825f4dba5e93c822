package com.alterel.uep.activity;

/**
 * Shows a file once its local copy is in the cache.
 */
class FilePreviewReloadTask implements Runnable {
	final FilePreviewActivity activity;

	FilePreviewReloadTask(FilePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Posted from the download callback, so the dialog is removed on the handler's thread.
		activity.removeProgressDlg();
		activity.showFile();
	}
}
