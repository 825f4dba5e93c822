/*
 * Exchange-button handler. Once a doctor entity is loaded, it logs an integral_exchange event,
 * even for unverified doctors. It then prompts unverified doctors to certify, or shows a progress
 * dialog and requests the exchange URL through getContent.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.api.request.Integral_GetDuiBaUrl;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.MainApplication;

// 积分兑换
class ScoreExchangeClickListener implements View.OnClickListener {
    final MyScoreActivity activity;

    ScoreExchangeClickListener(MyScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without a loaded doctor entity a connection error is shown, as for withdrawal.
        if (MainApplication.getInstance().getDoctorEntity() == null) {
            activity.showToast(R.string.connect_server_error);
            return;
        }
        AnalyticsManager.getInstance().event(activity, "integral_exchange");
        // Only status 2 skips the prompt. Any other status shows the certification dialog, whose
        // confirm button uses ScoreExchangeLicenseDialogListener and whose cancel button has no
        // listener.
        if (MainApplication.getInstance().getDoctorEntity().status != 2) {
            activity.showAlertDlg2("您还未通过真实医师身份审核，请先完成认证", R.string.dialogtitle, R.string.goconfirm, new ScoreExchangeLicenseDialogListener(this), R.string.cancel, null, false);
        } else {
            activity.showProgressDlg();
            activity.getContent(Integral_GetDuiBaUrl.class.getName());
        }
    }
}
