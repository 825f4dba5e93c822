/*
 * Builds the doctor summary line from local data: the doctor count from LocalDataStore and the
 * patient count from PatientService fill the {doctor} and {patient} slots of one template.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;
import com.alterel.uep.data.LocalDataStore;

import java.util.concurrent.Callable;

class DoctorSummaryCallable implements Callable {

    final DoctorDetailActivity activity;

    /**
     * @param activity  DoctorDetailActivity
     */
    DoctorSummaryCallable(DoctorDetailActivity activity) {
        this.activity=activity;
    }

    public String call() {
        Api_DOCTOR_User_ArrayResp response = LocalDataStore.getInstance().getDoctors();
        String txt = "";
        // A null response or list counts as 0, e.g. 3 doctors and no patient data give "3位医友 |
        // 0位患友".
        if (response != null && response.value != null) {
            txt = "{doctor}位医友 | {patient}位患友".replace("{doctor}", "" + response.value.size());
        } else {
            txt = "{doctor}位医友 | {patient}位患友".replace("{doctor}", "" + 0);
        }

        Api_DOCTOR_MyPatientEntity_ArrayResp pres = PatientService.getInstance().getMyPatients();

        if (pres != null && pres.value != null) {
            return txt.replace("{patient}", "" + pres.value.size());
        } else {
            return txt.replace("{patient}", "" + 0);
        }

    }
}
