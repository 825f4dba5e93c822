/*
 * Upload listener for refund photos that calls back into the activity's uploadPhotos with the same
 * path list, name list and callback. It passes true from onStart and false from onComplete, and
 * ignores progress events.
 */
package com.alterel.uep.chargeservice.activity;

import com.alterel.uep.callback.DownloadListener;

import java.util.List;

class RefundUploadListener implements DownloadListener {
	final RefundingMoneyActivity activity;
	final List imagePaths;
	final List imageNames;
	final PhotoUploadCallback callback;

	RefundUploadListener(RefundingMoneyActivity activity, List imagePaths,
			List imageNames, PhotoUploadCallback callback) {
		this.activity = activity;
		this.imagePaths = imagePaths;
		this.imageNames = imageNames;
		this.callback = callback;
	}

	@Override
	public void onStart(String key) {
		activity.uploadPhotos(true, imagePaths, imageNames, callback);
	}

	@Override
	public void onProgress(String key, long current, long total) {
	}

	@Override
	public void onComplete(String message) {
		activity.uploadPhotos(false, imagePaths, imageNames, callback);
	}

}
