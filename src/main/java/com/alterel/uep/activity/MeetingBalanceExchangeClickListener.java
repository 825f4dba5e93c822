/*
 * Handles a tap on one coin-exchange row. It reads the row's cost and time from a map and compares
 * the cost with the user's coin balance. It then shows either an insufficient-balance alert or a
 * confirmation dialog whose confirm button runs ExchangeConfirmListener. Nothing happens while the
 * activity's userTask is null.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

import java.util.Map;

class MeetingBalanceExchangeClickListener implements View.OnClickListener {
    final MeetingBalanceActivity parent;
    final Map params;

    MeetingBalanceExchangeClickListener(MeetingBalanceActivity parent, Map map) {
        this.parent = parent;
        params = map;
    }

    @Override
    public void onClick(View view) {
        // A missing or non-numeric "u" cost becomes 0.
        int cost = CommonUtils.toInt(params.get("u"), 0);
        // No balance is known yet, so the tap is ignored.
        if (parent.userTask != null) {
            // Example: a balance of 40 and a cost of 50 shows the shortage alert with only a
            // confirm button; a balance of 50 and a cost of 50 goes on to the confirmation.
            if (parent.userTask.integral < cost) {
                int title = 0;
                int left = 0;
                boolean cancel = false;
                parent.showAlertDlg2(
                    "U币余额不足", title, left, 
                    null, R.string.confirm, 
                    null, cancel);
            } else {
                int time = CommonUtils.toInt(params.get("time"), 0);
                // For a cost of 50 and a time of 30, the message reads "您将使用50U币兑换30分钟多方电话会时长".
                StringBuilder sb = new StringBuilder("您将使用");
                sb.append(cost);
                sb.append("U币兑换");
                sb.append(time);
                sb.append("分钟多方电话会时长");
                String message = sb.toString();
                boolean cancel = false;
                // The confirm listener receives the cost, not the time.
                parent.showAlertDlg2(
                    message, 0, R.string.cancel,
                    null, R.string.confirm, 
                    new ExchangeConfirmListener(this, cost), cancel);
            }
        }
    }
}
