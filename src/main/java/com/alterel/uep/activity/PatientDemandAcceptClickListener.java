/*
 * Accept button for one patient demand. It keeps the detail activity and the demand entity given
 * at construction; on click it shows progress and passes Doctor_AcceptPatientDemand with the
 * demand id to getContent.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_AcceptPatientDemand;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientDemandEntity;

class PatientDemandAcceptClickListener implements View.OnClickListener {

    final PatientDetailActivity activity;

    final Api_DOCTOR_PatientDemandEntity entity;

    PatientDemandAcceptClickListener(PatientDetailActivity activity, Api_DOCTOR_PatientDemandEntity entity) {
        this.activity = activity;

        this.entity = entity;
    }

    @Override
    public void onClick(View v){
        // With no entity (the screen opened without one) there is no demand to accept.
        if (entity == null) return;
        activity.showProgressDlg();
        // The id is sent as a string; for example, patientDemandId 57 becomes "57".
        activity.getContent(Doctor_AcceptPatientDemand.class.getName(), entity.patientDemandId + "");
    }
}
