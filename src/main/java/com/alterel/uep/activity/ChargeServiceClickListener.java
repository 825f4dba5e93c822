/*
 * Guards the charge-service button. Without a loaded doctor entity it shows a connection-error
 * toast. A doctor whose status is not 2 gets a dialog pointing to the license screen through
 * LicenseDialogListener. Only a verified doctor reaches ChargeServiceSettingActivity for the
 * session's related patient.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.MainApplication;

class ChargeServiceClickListener implements View.OnClickListener {
    final SessionDetailActivity activity;

    ChargeServiceClickListener(SessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //检查用户的实名认证是否通过,只有通过实名认证,才能够发起收费设置
        if (MainApplication.getInstance().getDoctorEntity() == null) {
            activity.showToast(R.string.connect_server_error);
        } else if (MainApplication.getInstance().getDoctorEntity().status != 2) {

            // The cancel button has no listener, so cancelling only dismisses the dialog.
            activity.showAlertDlg2("您还未通过真实医师身份审核，完成认证后可开启收费服务",
                    R.string.dialogtitle, R.string.goconfirm,
                    new LicenseDialogListener(this), R.string.cancel, null, false);

        } else {
            Intent intent = new Intent(activity, ChargeServiceSettingActivity.class);
            intent.putExtra("patientId", activity.session.relatedPatientId);
            activity.startActivity(intent);
        }
    }

}
