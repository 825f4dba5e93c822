package com.alterel.uep.activity;

import com.alterel.uep.image.DrawableStateListener;

/**
 * Closes the preview's progress dialog once the image view has its picture, or has failed.
 */
class ImageLoadCallback implements DrawableStateListener {
	final FilePreviewActivity activity;

	ImageLoadCallback(FilePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDrawableChanged(boolean has) {
		// Runs on success and on failure; has is not checked, so the dialog closes either way.
		activity.removeProgressDlg();
	}
}
