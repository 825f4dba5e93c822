package com.alterel.uep.activity;

import com.alterel.uep.callback.ResultListener;

/**
 * Download of a previewed file. UploadManager reports a saved file with onError (and its local
 * path) and a failure with onSuccess.
 */
class FileDownloadCallback implements ResultListener, Runnable {
	final FilePreviewActivity activity;

	FileDownloadCallback(FilePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String key, String localPath) {
		// The saved-file path: reload shows the cached copy, and localPath is not used here.
		activity.handler.post(new FilePreviewReloadTask(activity));
	}

	@Override
	public void onSuccess(String key, String message) {
		// Posted to the handler because the callback may arrive off the main thread.
		activity.handler.post(this);
	}

	@Override
	public void run() {
		activity.removeProgressDlg();
		activity.showToast("文件下载失败");
	}
}
