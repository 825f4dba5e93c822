/*
 * Builds the count suffix for the patient title: call returns getPatientCountText, which reads
 * PatientService's cached patients.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity_ArrayResp;
import com.alterel.uep.cache.PatientService;

import java.util.concurrent.Callable;

class PatientCountCallable implements Callable<String> {
	
	private final PatientActivityV2 patientActivity;
	
	PatientCountCallable(PatientActivityV2 patientActivity) {
		this.patientActivity = patientActivity;
	}

	@Override
	public String call() {
		return getPatientCountText();
	}

	public String getPatientCountText() {
		Api_DOCTOR_MyPatientEntity_ArrayResp myPatients = PatientService.getInstance().getMyPatients();
		// With no response or no list the result is an empty string, so no count is shown; an
		// empty list still gives "(0)".
		if (myPatients == null || myPatients.value == null) {
			return "";
		}
		
		// For example, 12 cached patients give "(12)".
		return "(" + myPatients.value.size() + ")";
	}

}
