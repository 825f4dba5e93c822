package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

/**
 * Saves the previewed server file into one of the doctor's folders: FileUploadActivity adds it
 * by its key, without uploading it again.
 */
class FilePreviewSendListener implements View.OnClickListener {
	final FilePreviewActivity activity;
	final String fileName;

	FilePreviewSendListener(FilePreviewActivity activity, String fileName) {
		this.activity = activity;
		this.fileName = fileName;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, FileUploadActivity.class);
		// false makes FileUploadActivity add the file by its server key instead of uploading it.
		intent.putExtra("needUploadFile", false);
		intent.putExtra("filename", fileName);
		// filePath here is the server key, not a local path.
		intent.putExtra("path", activity.filePath);
		intent.putExtra("filetype", activity.fileType);
		intent.putExtra("filesize", activity.fileSize);
		activity.startActivity(intent);
	}
}
