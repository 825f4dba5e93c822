/*
 * Fetches the list from PatientService.getMyPatients off the UI thread and stores it on the host.
 * Back on the UI thread, it hides the host's loading dialog and calls selectSortType with the
 * host's current sortType.
 */
package com.alterel.uep.patient;

import android.os.AsyncTask;

import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity_ArrayResp;
import com.alterel.uep.cache.PatientService;

class LoadPatientsTask extends AsyncTask<Void, Void, Api_DOCTOR_MyPatientEntity_ArrayResp> {
    final PatientListFragment2 host;

    LoadPatientsTask(PatientListFragment2 host) {
        this.host = host;
    }

    @Override
    protected Api_DOCTOR_MyPatientEntity_ArrayResp doInBackground(Void... voids) {
        return loadPatients(voids);
    }

    @Override
    protected void onPostExecute(Api_DOCTOR_MyPatientEntity_ArrayResp resp) {
        onPatientsLoaded(resp);
    }

    protected Api_DOCTOR_MyPatientEntity_ArrayResp loadPatients(Void... voids) {
        // Written to host.patientsResp on the background thread, so the host holds the list before
        // onPostExecute runs selectSortType.
        host.patientsResp = PatientService.getInstance().getMyPatients();
        return host.patientsResp;
    }

    /**
     * Called from onPostExecute on the UI thread; it hides the loading dialog, then redraws the
     * host's current tab from the loaded list.
     */
    protected void onPatientsLoaded(Api_DOCTOR_MyPatientEntity_ArrayResp resp) {
        super.onPostExecute(resp);
        host.hideLoading();
        host.selectSortType(host.sortType);
    }
}
