/*
 * Background callable that runs PatientService.syncAllPatients, then stores getMyPatients in the
 * fragment's patientsResp for the UI-thread continuation to render.
 */
package com.alterel.uep.patient;

import com.alterel.uep.cache.PatientService;

import java.util.concurrent.Callable;

class PatientLoadTask implements Callable<Void> {
    final PatientListFragment2 fragment;

    PatientLoadTask(PatientListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Void call() {
        PatientService.getInstance().syncAllPatients();
        fragment.patientsResp = PatientService.getInstance().getMyPatients();
        return null;
    }
}
