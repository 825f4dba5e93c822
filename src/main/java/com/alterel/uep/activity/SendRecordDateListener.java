package com.alterel.uep.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Handles the month picker for the send-record list: keeps only delivered entries whose creation
 * month matches the picked month, then expands every group.
 */
class SendRecordDateListener implements DatePickerDialog.OnDateSetListener {

    final SendRecordListActivity activity;
    final Calendar calendar;

    SendRecordDateListener(SendRecordListActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(final DatePicker datePicker, final int year, int month, final int day) {
        // Calendar field 1 is YEAR and 2 is MONTH; the picker gives a zero-based month, and
        // Calendar takes it unchanged.
        this.calendar.set(1, year);
        this.calendar.set(2, month);
        // Shown month is one-based, so the picker's 0 becomes 1.
        final int datemonth = month + 1;

        String datemonth1;
        // Months below 10 get a leading zero, so March 2024 reads year, marker, "03", marker; the
        // key must match formatYearMonthChinese exactly or no entry passes.
        if (datemonth < 10) {
            datemonth1 = year + "\u5e740" + datemonth + "\u6708";
        } else {
            datemonth1 = year + "\u5e74" + datemonth + "\u6708";
        }
        activity.selectedMonth = CommonUtils.formatDate(this.calendar.getTime());
        final List<Api_TIMELINE_QuestionnaireDeliveredEntity> filter = new ArrayList<Api_TIMELINE_QuestionnaireDeliveredEntity>();
        // With no loaded entries the adapter gets an empty list, not null.
        if (activity.deliveredEntities != null) {
            for (final Api_TIMELINE_QuestionnaireDeliveredEntity i : activity.deliveredEntities) {
                if (datemonth1.equals(CacheDateUtils
                        .formatYearMonthChinese(i.gmtCreate))) {
                    filter.add(i);
                }
            }
        }
        activity.deliveredAdapter.setEntities(filter);
        // Groups start collapsed after setEntities, so each one is expanded again.
        for (int i = 0; i < activity.deliveredAdapter.groupList.size(); i++) {
            activity.expandableListView.expandGroup(i);
        }
    }
}
