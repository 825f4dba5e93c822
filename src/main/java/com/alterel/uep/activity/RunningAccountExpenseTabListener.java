/*
 * Switches the account screen to its second tab. It sets tabIndex to 2, selects the withdraw
 * button and colours it red, and points the list at withdrawAdapter. cursor2 turns red while
 * cursor1 becomes white, and details for the current requestMonth are fetched again.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Integral_GetAccountDetails;
import com.alterel.uep.doctor.R;

/**
 * 切换到提现
 */
class RunningAccountExpenseTabListener implements View.OnClickListener {
    private final MyRunningAccountActivity activity;

    RunningAccountExpenseTabListener(MyRunningAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabIndex = 2;
        activity.incomeDetailButton.setSelected(false);
        activity.withdrawDetailButton.setSelected(true);
        activity.listView.setAdapter(activity.withdrawAdapter);
        activity.cursor1.setBackgroundColor(
                activity.getResources().getColor(R.color.white));
        activity.incomeDetailButton.setTextColor(
                activity.getResources().getColor(R.color.default_cell_title1));
        activity.withdrawDetailButton.setTextColor(
                activity.getResources().getColor(R.color.red));
        activity.cursor2.setBackgroundColor(
                activity.getResources().getColor(R.color.red));
        // The reload reuses requestMonth, so switching tabs keeps the month the user already
        // picked.
        activity.getContent(Integral_GetAccountDetails.class.getName(), activity.requestMonth);
    }
}
