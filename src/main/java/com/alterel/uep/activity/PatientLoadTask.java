/*
 * Background loader for the patient list: it fetches the list through PatientService off the main
 * thread and stores it in the activity's patientResult, where the search watcher reads it.
 */
package com.alterel.uep.activity;

import android.os.AsyncTask;

import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity_ArrayResp;

class PatientLoadTask extends AsyncTask<Void, Void, Api_DOCTOR_MyPatientEntity_ArrayResp> {
    final SearchPatientActivity activity;

    PatientLoadTask(SearchPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Api_DOCTOR_MyPatientEntity_ArrayResp doInBackground(Void... params) {
        activity.patientResult = PatientService.getInstance().getMyPatients();
        return activity.patientResult;
    }

    @Override
    protected void onPostExecute(Api_DOCTOR_MyPatientEntity_ArrayResp resp) {
        // The result is not used here; later searches read the field set in doInBackground.
        super.onPostExecute(resp);
    }
}
