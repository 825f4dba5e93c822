/*
 * Opens PatientActivityV2's share dialog for the qrCode of the doctor entity given at
 * construction; the field is read each time a click happens.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;

class SaveQrCodeClickListener implements View.OnClickListener {
	
	private final PatientActivityV2 patientActivity;
	private final Api_DOCTOR_DoctorEntity doctorEntity;
	
	SaveQrCodeClickListener(PatientActivityV2 patientActivity, Api_DOCTOR_DoctorEntity doctorEntity) {
		this.patientActivity = patientActivity;
		this.doctorEntity = doctorEntity;
	}

	@Override
	public void onClick(View v) {
		patientActivity.showShareDialog(doctorEntity.qrCode);
	}
}
