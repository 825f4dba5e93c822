package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.callback.DownloadListener;
import com.alterel.uep.client.api.request.File_AddFile;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.UploadManager;

import java.util.UUID;

/**
 * Uploads the local file as attachment/<uuid>.<ext> when it is not on the server yet, then adds it
 * to the chosen folder with File_AddFile. UploadManager reports a finished upload with onStart and
 * a failed one with onComplete.
 */
class FileUploadSubmitListener implements View.OnClickListener, DownloadListener, Runnable {
	final FileUploadActivity activity;

	FileUploadSubmitListener(FileUploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showProgressDlg(R.string.uploading);
		if (activity.needUpload) {
			UploadManager uploadManager = UploadManager.getInstance();
			// A random UUID keeps keys from colliding, e.g. attachment/<uuid>.pdf for a .pdf file.
			String key = "attachment/" + UUID.randomUUID().toString() + "." + uploadManager.getFileExtension(activity.filePath);
			uploadManager.uploadFileWithMimeType(activity.filePath, key, uploadManager.getMimeType(activity.filePath), this);
		} else {
			// A file already on the server is added under the key held in filePath.
			activity.getContent(File_AddFile.class.getName(), activity.filePath);
		}
	}

	@Override
	public void onStart(String fileKey) {
		// Adds the file under the uploaded key; the progress dialog stays until that request's
		// reply.
		activity.getContent(File_AddFile.class.getName(), fileKey);
	}

	@Override
	public void onProgress(String fileKey, long current, long total) {
	}

	@Override
	public void onComplete(String fileKey) {
		// Posted to the handler since upload callbacks may arrive off the main thread.
		activity.handler.post(this);
	}

	@Override
	public void run() {
		activity.removeProgressDlg();
		activity.showToast("上传文件失败");
	}
}
