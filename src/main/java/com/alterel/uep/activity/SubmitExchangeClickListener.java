/*
 * Click handler that checks the typed U-coin count and, when it is positive, sends a
 * Doctor_ExchangeConfTime request with that count.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_ExchangeConfTime;
import com.alterel.uep.util.CommonUtils;

class SubmitExchangeClickListener implements View.OnClickListener {

    final MeetingTimeExchangeActivity activity;

    SubmitExchangeClickListener(MeetingTimeExchangeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Empty or non-numeric input becomes 0 and is rejected by the check below.
        int ibi = CommonUtils.toInt(activity.coinCountInput.getText().toString(), 0);
        // Zero and negative counts show a toast and send nothing.
        if (ibi <= 0) {
            activity.showToast("请输入您要兑换的数量");
            return;
        }

        activity.showProgressDlg();
        // The count goes to the request as a string, for example "5".
        activity.getContent(Doctor_ExchangeConfTime.class.getName(), "" + ibi);
    }


}
