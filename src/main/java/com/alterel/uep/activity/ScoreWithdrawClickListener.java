/*
 * Withdraw button handler. It needs a loaded doctor entity, then logs a withdrawals event. It
 * sends doctors whose status is not 2 to the certification dialog, and opens MyWithdrawActivity
 * with userTask's integral for verified doctors.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.MainApplication;

// 提现按钮事件
class ScoreWithdrawClickListener implements View.OnClickListener {
    final MyScoreActivity activity;

    ScoreWithdrawClickListener(MyScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainApplication.getInstance().getDoctorEntity() == null) {
            activity.showToast(R.string.connect_server_error);
            return;
        }
        AnalyticsManager.getInstance().event(activity, "withdrawals");
        if (MainApplication.getInstance().getDoctorEntity().status != 2) {
            activity.showAlertDlg2("您还未通过真实医师身份审核，请先完成认证", R.string.dialogtitle,
                    R.string.goconfirm, new ScoreWithdrawLicenseDialogListener(this), R.string.cancel, null,
                    false);
        } else {
            // Until userTask has loaded, a verified doctor's click does nothing, because there is
            // no integral to pass on.
            if (activity.userTask != null) {
                Intent intent = new Intent(activity, MyWithdrawActivity.class);
                intent.putExtra("integral", activity.userTask.integral);
                activity.startActivity(intent);
            }
        }
    }
}
