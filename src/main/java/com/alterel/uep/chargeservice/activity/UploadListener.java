/*
 * Receives add-service image upload events. onStart posts UploadSuccessRunnable to the UI thread,
 * and progress is only logged. onComplete logs the message, clears imagePath and posts
 * UploadFailureRunnable.
 */
package com.alterel.uep.chargeservice.activity;

import android.util.Log;

import com.alterel.uep.callback.DownloadListener;

class UploadListener implements DownloadListener {
	final AddServiceActivity activity;

	UploadListener(AddServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(String key) {
		activity.runOnUiThread(new UploadSuccessRunnable(this));
	}

	@Override
	public void onProgress(String key, long current, long total) {
		Log.d("mycard", "[onProgress] - current upload " + key + " bytes: "
				+ current + " in total: " + total);
	}

	@Override
	public void onComplete(String message) {
		Log.e("mycard", message);
		// Clearing imagePath drops the key that UploadSuccessRunnable appends to form the image
		// URL.
		activity.imagePath = "";
		activity.runOnUiThread(new UploadFailureRunnable(this));
	}
}
