/*
 * Switches the account screen to its first tab, mirroring the expense tab. It sets tabIndex to 1,
 * selects the income button and colours it red, and points the list at accountAdapter. cursor1
 * turns red while cursor2 becomes white, and details are fetched again.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Integral_GetAccountDetails;
import com.alterel.uep.doctor.R;

/**
 * 切换到收益
 */
class RunningAccountIncomeTabListener implements View.OnClickListener {
    private final MyRunningAccountActivity activity;
    RunningAccountIncomeTabListener(MyRunningAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabIndex = 1;
        activity.incomeDetailButton.setSelected(true);
        activity.withdrawDetailButton.setSelected(false);
        activity.listView.setAdapter(activity.accountAdapter);
        activity.cursor1.setBackgroundColor(
                activity.getResources().getColor(R.color.red));
        activity.incomeDetailButton.setTextColor(
                activity.getResources().getColor(R.color.red));
        activity.withdrawDetailButton.setTextColor(
                activity.getResources().getColor(R.color.default_cell_title1));
        activity.cursor2.setBackgroundColor(
                activity.getResources().getColor(R.color.white));
        // The same request as the other tab is sent with the unchanged requestMonth, so only the
        // tab state and adapter differ between the two.
        activity.getContent(Integral_GetAccountDetails.class.getName(), activity.requestMonth);
    }
}
