/*
 * Refuse button for a request. Types 0 and 4 are refused directly as transfers. Other types first
 * open an input dialog prefilled with a default reason, whose confirm runs
 * RefuseReasonInputListener.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_RefuseTransferTreatment;
import com.alterel.uep.client.api.resp.Api_DOCTOR_RequestEntity;
import com.alterel.uep.doctor.R;

class RequestRefuseClickListener implements View.OnClickListener {

    final PatientDetailActivity activity;

    final Api_DOCTOR_RequestEntity entity;

    RequestRefuseClickListener(PatientDetailActivity activity, Api_DOCTOR_RequestEntity entity) {
        this.activity = activity;

        this.entity = entity;
    }

    @Override
    public void onClick(View v){
        if(entity != null){
            if(entity.type == 0 || entity.type == 4){
                // No progress dialog is shown on this path, unlike the friend-refusal confirm.
                activity.getContent(Doctor_RefuseTransferTreatment.class.getName(), entity.transferId + "");
            }else{
                // The default reason asks the patient to complete their medical record data.
                activity.showAlertEditDlg2(0, R.string.review, null, R.string.reject, new RefuseReasonInputListener(this), true, "资料不全，请完善病历资料");
            }
        }
    }
}
