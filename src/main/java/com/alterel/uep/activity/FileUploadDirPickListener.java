package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.doctor.R;

/**
 * The folder row opens the file screen as a folder picker; its answer comes back to
 * FileUploadActivity.onActivityResult.
 */
class FileUploadDirPickListener implements AdapterView.OnItemClickListener {
	final FileUploadActivity activity;

	FileUploadDirPickListener(FileUploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only row 1 is the folder row; taps on other rows do nothing.
		if (position == 1) {
			Intent intent = new Intent(activity, MyFileActivity.class);
			// isBrowser with browseType 1 opens MyFileActivity as a folder picker rather than a
			// file list.
			intent.putExtra("isBrowser", true);
			intent.putExtra("browseType", 1);
			activity.startActivityForResult(intent, R.string.brower_folder);
		}
	}
}
