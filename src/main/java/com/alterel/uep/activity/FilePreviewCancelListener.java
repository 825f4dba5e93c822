/*
 * Finishes FilePreviewActivity when its cancel view is clicked, closing the file preview.
 */
package com.alterel.uep.activity;

import android.view.View;

/**
 * Closes the preview.
 */
class FilePreviewCancelListener implements View.OnClickListener {
	final FilePreviewActivity activity;

	FilePreviewCancelListener(FilePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
