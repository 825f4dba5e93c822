package com.alterel.uep.cache;

import java.util.concurrent.Callable;

/**
 * Background half of DoctorService.loadDoctorPatientInfo: the inviting doctor and the patient of
 * an invitation, both through their caches.
 */
class DoctorPatientLoadTask implements Callable<Void> {
    final DoctorService service;
    final long doctorId;
    final long patientId;
    final DoctorPatientCallback callback;

    DoctorPatientLoadTask(DoctorService service, long doctorId, long patientId, DoctorPatientCallback callback) {
        this.service = service;
        this.doctorId = doctorId;
        this.patientId = patientId;
        this.callback = callback;
    }

    @Override
    public Void call() {
        // The doctor is looked up first, then the patient, on this one thread; the callback runs
        // only after both lookups finish.
        callback.onDoctorPatientLoaded(service.getCachedDoctorInfo(doctorId), PatientService.getInstance().getPatient(patientId));
        return null;
    }
}
