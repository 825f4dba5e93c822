package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;

import tasks.ResultCallback;
import tasks.TaskRunner;

class PatientTeachSentCallback implements ResultCallback {
	final ShowPatientTeachActivity activity;

	PatientTeachSentCallback(ShowPatientTeachActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public Object onResult(TaskRunner e) {
		return onSentDone(e);
	}

	public Void onSentDone(TaskRunner<Void> e) {
		activity.removeProgressDlg();
		activity.showToast(activity.fileEntity.fileName + "已发送给患者");
		if (ShowPatientTeachActivity.TAG.equals(activity.mode)) {
			Intent intent = new Intent();
			intent.putExtra("action", "close");
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
		return null;
	}
}
