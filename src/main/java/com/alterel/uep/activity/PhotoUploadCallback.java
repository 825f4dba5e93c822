/*
 * Upload listener for the credential photo: onStart hands off to PhotoUploadSuccessTask, progress
 * is only logged, and onComplete logs the message and posts PhotoUploadFailureTask through the
 * activity's handler.
 */
package com.alterel.uep.activity;

import android.util.Log;

import com.alterel.uep.callback.DownloadListener;

class PhotoUploadCallback implements DownloadListener {

	final RegisterPhotoUploadClickListener listener;

	PhotoUploadCallback(RegisterPhotoUploadClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onStart(String name) {
		// runOnUiThread moves the work onto the activity's UI thread, because the task touches
		// views.
		listener.activity.runOnUiThread(new PhotoUploadSuccessTask(this));
	}

	@Override
	public void onProgress(String name, long current, long total) {
		Log.d("mycard", "[onProgress] - current upload " + name + " bytes: " + current + " in total: " + total);
	}

	@Override
	public void onComplete(String errmsg) {
		Log.e("mycard", errmsg);
		listener.activity.handler.post(new PhotoUploadFailureTask(this));
	}
}
