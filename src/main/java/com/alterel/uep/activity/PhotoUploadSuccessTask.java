/*
 * Records the credential path as the cached doctor's header image, then asks the activity to send
 * the doctor-info update request.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Doctor_UpdateDoctorInfo;
import com.alterel.uep.util.MainApplication;

class PhotoUploadSuccessTask implements Runnable {

	final PhotoUploadCallback callback;

	PhotoUploadSuccessTask(PhotoUploadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		// Needs the application to already hold a doctor entity; the value stored is the relative
		// attachment path, not a local file path.
		MainApplication.getInstance().getDoctorEntity().headerImageUrl = callback.listener.activity.credentialsPath;
		callback.listener.activity.getContent(Doctor_UpdateDoctorInfo.class.getName());
	}
}
