/*
 * Gates the charge-service settings screen on the doctor's status. Any status other than 2 shows a
 * dialog whose confirm button goes to the license screen through ChargeLicenseRedirectListener.
 * Status 2 opens ChargeServiceSettingActivity for the current patientId.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.MainApplication;

class ChargeSettingClickListener implements View.OnClickListener {

    final PatientDetailActivity activity;

    ChargeSettingClickListener(PatientDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no doctor entity loaded, the click does nothing: no dialog and no navigation.
        if(MainApplication.getInstance().getDoctorEntity() != null){
            // 如果医师状态不为2（未通过认证），提示先完成认证
            if(MainApplication.getInstance().getDoctorEntity().status != 2){
                // Cancel carries a null listener, so only the confirm button leads anywhere.
                activity.showAlertDlg2("您还未通过真实医师身份审核，完成认证后可开启收费服务", R.string.dialogtitle, R.string.goconfirm, new ChargeLicenseRedirectListener(this), R.string.cancel, null, false);
            } else {
                Intent intent = new Intent(activity, ChargeServiceSettingActivity.class);
                intent.putExtra("patientId", activity.patientId);
                activity.startActivity(intent);
            }
        }
    }
}
