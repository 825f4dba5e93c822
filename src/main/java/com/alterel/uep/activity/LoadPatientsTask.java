/*
 * Loads the doctor's patients off the UI thread. doInBackground syncs all patients through
 * PatientService and then stores and returns the cached list. onPostExecute removes the progress
 * dialog and re-applies the current sort mode.
 */
package com.alterel.uep.activity;

import android.os.AsyncTask;

import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity_ArrayResp;
import com.alterel.uep.cache.PatientService;

class LoadPatientsTask extends AsyncTask<Void, Void, Api_DOCTOR_MyPatientEntity_ArrayResp> {

	private final PatientActivity patientActivity;
	
	LoadPatientsTask(PatientActivity patientActivity) {
		this.patientActivity = patientActivity;
	}

	@Override
	protected Api_DOCTOR_MyPatientEntity_ArrayResp doInBackground(
			Void... params) {
		PatientService.getInstance().syncAllPatients();
	
		// Assigned on the background thread before returning, so the activity field and the task
		// result are the same object.
		patientActivity.myPatientsResp = PatientService.getInstance().getMyPatients();
		return patientActivity.myPatientsResp;
	}
	
	@Override
	protected void onPostExecute(Api_DOCTOR_MyPatientEntity_ArrayResp result) {
		super.onPostExecute(result);
		
		patientActivity.removeProgressDlg();
		patientActivity.setSortMode(patientActivity.sortMode);
	}
	
}
