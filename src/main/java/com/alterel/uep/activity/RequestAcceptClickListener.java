/*
 * Accepts a transfer or friend request from the patient detail screen after two checks. When
 * isSeniorDoctor is false, the doctor gets a prompt offering only the license screen or cancel.
 * When status is not 2, the prompt's confirm goes to the license screen and its ignore button
 * still accepts through RequestAcceptConfirmListener. Otherwise the request is accepted directly
 * here.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_AcceptFriend;
import com.alterel.uep.client.api.request.Doctor_AcceptTransferTreatment;
import com.alterel.uep.client.api.resp.Api_DOCTOR_RequestEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.MainApplication;

class RequestAcceptClickListener implements View.OnClickListener {

    final PatientDetailActivity activity;

    final Api_DOCTOR_RequestEntity entity;

    RequestAcceptClickListener(PatientDetailActivity activity, Api_DOCTOR_RequestEntity entity) {
        this.activity = activity;

        this.entity = entity;
    }

    @Override
    public void onClick(View v){
        if (!MainApplication.getInstance().isSeniorDoctor()) {
            activity.showAlertDlg2("您还未通过真实医师身份审核，请先完成认证", R.string.dialogtitle, R.string.goconfirm, new RequestLicenseRedirectListener(this), R.string.cancel, null, false);
            return;
        }

        // 如果不是正式医师（未经过医师验证）
        if(MainApplication.getInstance().getDoctorEntity().status != 2){
            // Ignore is wired to RequestAcceptConfirmListener, which repeats the acceptance below,
            // so skipping verification still accepts.
            activity.showAlertDlg2("您还未通过真实医师身份审核，完成认证可增加患者对您的信任", R.string.dialogtitle, R.string.goconfirm, new AcceptLicenseRedirectListener(this), R.string.ignore, new RequestAcceptConfirmListener(this), false);

            return;
        }

        if(entity != null){
            activity.showProgressDlg();

            // Types 0 and 4 are accepted as transfers by transferId; every other type is accepted
            // as a friend request by friendReqId.
            if(entity.type == 0 || entity.type == 4){
                activity.getContent(Doctor_AcceptTransferTreatment.class.getName(), entity.transferId + "");
            }else{
                activity.getContent(Doctor_AcceptFriend.class.getName(), entity.friendReqId + "");
            }
        }
    }
}
