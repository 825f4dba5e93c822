package com.alterel.uep.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.alterel.uep.util.CommonUtils;

import java.util.Calendar;

/**
 * Handles the month picker for the send-record list: stores the picked month and refreshes the
 * list, which keeps only delivered entries whose creation month matches it.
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
        activity.selectedMonth = CommonUtils.formatDate(this.calendar.getTime());
        // refreshList keeps the entries of the picked month and expands every group.
        activity.refreshList();
    }
}
