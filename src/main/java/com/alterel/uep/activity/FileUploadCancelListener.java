package com.alterel.uep.activity;

import android.view.View;

/**
 * Leaves the upload screen without adding the file.
 */
class FileUploadCancelListener implements View.OnClickListener {
	final FileUploadActivity activity;

	FileUploadCancelListener(FileUploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Leaving here adds no folder entry.
		activity.finish();
	}
}
