package com.alterel.uep.activity;

/**
 * Shows an image file, which loads straight from its key.
 */
class FilePreviewRefreshTask implements Runnable {
	final FilePreviewActivity activity;

	FilePreviewRefreshTask(FilePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Unlike FilePreviewReloadTask, this closes no progress dialog.
		activity.showFile();
	}
}
