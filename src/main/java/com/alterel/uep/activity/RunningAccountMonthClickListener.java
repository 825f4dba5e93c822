/*
 * When the inline date-picker layout is visible, a click hides it, builds requestMonth from the
 * picker's year and zero-padded month, and reloads account details. While the layout is hidden,
 * the click does nothing.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Integral_GetAccountDetails;

/**
 * 月份切换
 */
class RunningAccountMonthClickListener implements View.OnClickListener {
    private final MyRunningAccountActivity activity;

    RunningAccountMonthClickListener(MyRunningAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.pickDateLayout.getVisibility() == View.VISIBLE) {
            activity.pickDateLayout.setVisibility(View.GONE);
            String myMonth = "" + activity.datePicker.getYear();
            // getMonth() is zero-based: 0 becomes month 1 and is written as "-01", while 9 becomes
            // 10 with no padding.
            int month = activity.datePicker.getMonth() + 1;
            if(month < 10) {
                activity.requestMonth = myMonth + "-0" + month;
            } else {
                activity.requestMonth = myMonth + "-" + month;
            }
            activity.getContent(Integral_GetAccountDetails.class.getName(), activity.requestMonth);
        }
    }
}
