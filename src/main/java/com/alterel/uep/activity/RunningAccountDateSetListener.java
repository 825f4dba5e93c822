/*
 * Date-picker callback that moves the shared calendar to the chosen year and month and rebuilds
 * requestMonth as year-MM. It then updates the month label and pickerDate and reloads account
 * details for that month. dayOfMonth is not applied to the calendar.
 */
package com.alterel.uep.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.alterel.uep.client.api.request.Integral_GetAccountDetails;
import com.alterel.uep.util.CommonUtils;

import java.util.Calendar;

/**
 * 监听日期变化
 */
class RunningAccountDateSetListener implements DatePickerDialog.OnDateSetListener {
    final MyRunningAccountActivity activity;
    final Calendar calendar;

    RunningAccountDateSetListener(MyRunningAccountActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        // Picker months are zero-based, so 1 is added before formatting. Months below 10 get a
        // leading zero: monthOfYear 2 becomes 3 and gives "-03", while 11 becomes 12 with no
        // padding.
        monthOfYear = monthOfYear + 1;
        if(monthOfYear < 10) {
            activity.requestMonth = year + "-0" + monthOfYear;
        } else {
            activity.requestMonth = year + "-" + monthOfYear;
        }
        activity.monthIncomeView.setText(monthOfYear + "月");
        activity.pickerDate = CommonUtils.formatDate(calendar.getTime());
        activity.getContent(Integral_GetAccountDetails.class.getName(), activity.requestMonth);
    }
}
