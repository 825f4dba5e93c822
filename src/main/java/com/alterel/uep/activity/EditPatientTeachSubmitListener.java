/*
 * Checks that the teaching item has a title and content before sending a File_UpdateFile request
 * through the activity.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.File_UpdateFile;
import com.alterel.uep.util.CommonUtils;

class EditPatientTeachSubmitListener implements View.OnClickListener {
	final EditPatientTeachActivity activity;

	EditPatientTeachSubmitListener(EditPatientTeachActivity editpatientteachactivity) {
		activity = editpatientteachactivity;
	}

	@Override
	public void onClick(View view) {
		// The title is checked first, so when both fields are empty only the "please enter a
		// title" toast shows.
		if (CommonUtils.isEmpty(activity.titleEdit.getText().toString())) {
			activity.showToast("请输入标题");
		} else if (CommonUtils.isEmpty(activity.contentEdit.getText().toString())) {
			activity.showToast("请输入内容");
		} else {
			// The progress dialog goes up before the request starts.
			activity.showProgressDlg();
			activity.getContent(File_UpdateFile.class.getName());
		}
	}
}
