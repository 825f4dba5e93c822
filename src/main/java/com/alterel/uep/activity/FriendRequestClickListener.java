/*
 * Handles the add-friend button on the patient detail screen. A doctor whose status is not 2 gets
 * a prompt leading to the license screen via FriendLicenseRedirectListener. A doctor with status 2
 * gets an edit dialog carrying a greeting, whose confirm runs FriendMessageInputListener.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.MainApplication;

class FriendRequestClickListener implements View.OnClickListener {

    final PatientDetailActivity activity;

    FriendRequestClickListener(PatientDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String descriptionValue = "";

        // Without a doctor entity, the click does nothing.
        if(MainApplication.getInstance().getDoctorEntity() != null){
            if(MainApplication.getInstance().getDoctorEntity().status != 2){
                activity.showAlertDlg2("您还未通过真实医师身份审核，请先完成认证", R.string.dialogtitle, R.string.goconfirm, new FriendLicenseRedirectListener(this), R.string.cancel, null, false);
                return;
            } else {
                if(MainApplication.getInstance().getDoctorEntity() != null){
                    // The greeting embeds dbEntity.name; for example, the name 王 gives
                    // 我是王医生请求加您为好友.
                    descriptionValue = "我是" + MainApplication.getInstance().getDoctorEntity().dbEntity.name + "医生请求加您为好友";
                }

                // descriptionValue is handed to the edit dialog as its last argument.
                activity.showAlertEditDlg2(0, R.string.review, null, R.string.confirm, new FriendMessageInputListener(this),true,descriptionValue);
            }
        }
    }
}
