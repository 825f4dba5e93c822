/*
 * Find-friend button handler. Once a doctor entity is loaded, it offers certification to doctors
 * whose status is not 2, or it opens DoctorFriendListActivity for a result with a title extra.
 * Unlike exchange and withdraw, it logs no analytics event.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.MainApplication;

// 找朋友按钮
class ScoreFriendClickListener implements View.OnClickListener {
    final MyScoreActivity activity;

    ScoreFriendClickListener(MyScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without a loaded doctor entity a connection error is shown, as for withdrawal.
        if (MainApplication.getInstance().getDoctorEntity() == null) {
            activity.showToast(R.string.connect_server_error);
            return;
        }
        if (MainApplication.getInstance().getDoctorEntity().status != 2) {
            activity.showAlertDlg2("您还未通过真实医师身份审核，请先完成认证", R.string.dialogtitle, R.string.goconfirm, new ScoreFriendLicenseDialogListener(this), R.string.cancel, null, false);
        } else {
            Intent intent = new Intent(activity, DoctorFriendListActivity.class);
            intent.putExtra("title", "请选择医生好友");
            // The picked friend comes back to MyScoreActivity's result callback with request code
            // 0.
            activity.startActivityForResult(intent, 0);
        }
    }
}
