/*
 * Builds an ACTION_SEND intent for the cached copy of activity.filePath and offers it through a
 * chooser titled with the file name.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alterel.uep.util.CacheDateUtils;

import java.io.File;

/**
 * Hands the downloaded copy of the file to another app.
 */
class FilePreviewShareListener implements View.OnClickListener {
	final FilePreviewActivity activity;
	final String fileName;

	FilePreviewShareListener(FilePreviewActivity activity, String fileName) {
		this.activity = activity;
		this.fileName = fileName;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType(activity.openIntent != null && activity.openIntent.getType() != null ? activity.openIntent.getType() : "*/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(CacheDateUtils.getCachedFilePath(activity.filePath))));
		activity.startActivity(Intent.createChooser(intent, fileName));
	}
}
