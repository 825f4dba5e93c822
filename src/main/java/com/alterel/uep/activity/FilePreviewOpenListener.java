package com.alterel.uep.activity;

import android.view.View;

/**
 * Opens the downloaded document in the app that showFile chose for its kind.
 */
class FilePreviewOpenListener implements View.OnClickListener {
	final FilePreviewActivity activity;

	FilePreviewOpenListener(FilePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// openIntent is built by showFile, so this works only after a file has been shown.
		activity.startActivity(activity.openIntent);
	}
}
