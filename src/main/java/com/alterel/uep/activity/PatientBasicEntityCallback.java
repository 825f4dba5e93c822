/*
 * PatientDetailsListener that stores the loaded patient in the add/edit activity's patientEntity
 * field, replacing whatever it held.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.PatientDetailsListener;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;

class PatientBasicEntityCallback implements PatientDetailsListener {

    final PatientDetailAddAbstract activity;

    PatientBasicEntityCallback(PatientDetailAddAbstract activity) {
        this.activity = activity;
    }

    @Override
    public void onPatientLoaded(Api_DOCTOR_PatientBasicEntity patientEntity){
        activity.patientEntity = patientEntity;
    }
}
