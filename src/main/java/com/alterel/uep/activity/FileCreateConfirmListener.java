package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.File_AddFile;
import com.alterel.uep.view.LineEditText;

/**
 * Sends the add-file request with the name typed in the dialog.
 */
class FileCreateConfirmListener implements DialogInterface.OnClickListener {
	final MyFileActivity activity;
	final LineEditText input;
	
	FileCreateConfirmListener(MyFileActivity activity, LineEditText input) {
		this.activity = activity;
		this.input = input;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int which) {
        // The name is not trimmed or checked, so an empty name is sent as it is.
        activity.getContent(File_AddFile.class.getName(), input.getText().toString());
    }
}
