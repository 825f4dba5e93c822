/*
 * On the UI thread, closes the progress dialog and shows the uploaded image from the
 * static-resource prefix plus imagePath.
 */
package com.alterel.uep.chargeservice.activity;

class UploadSuccessRunnable implements Runnable {
	final UploadListener uploadListener;

	UploadSuccessRunnable(UploadListener uploadListener) {
		this.uploadListener = uploadListener;
	}

	@Override
	public void run() {
		uploadListener.activity.removeProgressDlg();
		uploadListener.activity.imageView.loadImage("http://static.resources.example/"
				+ uploadListener.activity.imagePath);
		// The tag holds the same URL, just as SpuDetailCallback does for an existing icon.
		uploadListener.activity.imageView.setTag("http://static.resources.example/"
				+ uploadListener.activity.imagePath);
	}

}
