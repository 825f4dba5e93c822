/*
 * Runnable that downloads a patient's head image through the UploadManager singleton, using the
 * "@200w_1l_2o" suffix. That is the same suffix PatientDetailsLoader appends when it checks for
 * the cached file.
 */
package com.alterel.uep.cache;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.util.UploadManager;

class HeadImageDownloadTask implements Runnable {
	final Api_DOCTOR_PatientBasicEntity patient;
	final PatientService owner;
	
	HeadImageDownloadTask(PatientService owner, Api_DOCTOR_PatientBasicEntity patient) {
		this.owner = owner;
		this.patient = patient;
	}

	@Override
	public void run() {
		UploadManager.getInstance().downloadImage(patient.headImg + "@200w_1l_2o");
	}
}
