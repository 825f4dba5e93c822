package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_AcceptPatientDemand;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientDemandEntity;

/**
 * Accepts a patient demand by its id.
 */
class PatientDemandAcceptClickListener implements View.OnClickListener {

    final PatientDetailActivity activity;

    final Api_DOCTOR_PatientDemandEntity entity;

    PatientDemandAcceptClickListener(PatientDetailActivity activity, Api_DOCTOR_PatientDemandEntity entity) {
        this.activity = activity;

        this.entity = entity;
    }

    @Override
    public void onClick(View v){
        activity.showProgressDlg();
        // entity is used without a null check, so the caller must not pass null.
        activity.getContent(Doctor_AcceptPatientDemand.class.getName(), entity.patientDemandId + "");
    }
}
