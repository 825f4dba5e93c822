/*
 * Runnable that downloads a patient-details response's head image with the "@200w_1l_2o" suffix.
 * It reads the request's response only when it runs, so that response and its headImg must still
 * be set at that point.
 */
package com.alterel.uep.cache;

import com.alterel.uep.client.api.request.Doctor_GetPatientDetails;
import com.alterel.uep.util.UploadManager;

class PatientHeadImageTask implements Runnable {
	final Doctor_GetPatientDetails request;
	final PatientDetailsLoader loader;
	
	PatientHeadImageTask(PatientDetailsLoader loader, Doctor_GetPatientDetails request) {
		this.loader = loader;
		this.request = request;
	}

	@Override
	public void run() {
		UploadManager.getInstance().downloadImage(request.getResponse().headImg + "@200w_1l_2o");
	}
}
