/*
 * Moves the refund photo upload result back to the UI thread, where SubmitOrderRunnable sends the
 * refund request with the uploaded image names.
 */
package com.alterel.uep.chargeservice.activity;

import java.util.List;

class ImageUploadCallback implements PhotoUploadCallback {
	final SubmitRefundClickListener outer;

	ImageUploadCallback(SubmitRefundClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onUploaded(boolean status, List<String> imageNames) {
		outer.activity.runOnUiThread(new SubmitOrderRunnable(this, imageNames));
	}

}
