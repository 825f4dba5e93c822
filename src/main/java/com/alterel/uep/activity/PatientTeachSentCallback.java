/*
 * Same send-completion handling as the listener-based callback, but it holds the activity directly
 * and records no analytics event.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;

import bolts.Continuation;
import bolts.Task;

class PatientTeachSentCallback implements Continuation {
	final ShowPatientTeachActivity activity;

	PatientTeachSentCallback(ShowPatientTeachActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public Object then(Task e) {
		return onSentDone(e);
	}

	public Void onSentDone(Task<Void> e) {
		// The dialog is dismissed before the fault check, so it clears on both failure and
		// success.
		activity.removeProgressDlg();
		if (e.isFaulted()) {
			activity.showToast(activity.userFile.fileName + "发送失败");
			return null;
		}
		activity.showToast(activity.userFile.fileName + "已发送给患者");
		// Only chat-launched screens report RESULT_OK with action "close" and finish themselves.
		if (ShowPatientTeachActivity.FROM_CHAT.equals(activity.fromAction)) {
			Intent intent = new Intent();
			intent.putExtra("action", "close");
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
		return null;
	}
}
