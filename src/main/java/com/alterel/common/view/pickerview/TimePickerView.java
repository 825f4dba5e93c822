/*
 * Shows an AlertDialog of three NumberPicker wheels: year 1900 to 2100, month 1 to 12 and day, all
 * opened on the fields of one Calendar. setTime, setCyclic and setCancelable only store state that
 * show() reads, so they must come before it. Every wheel reports its changes to onValueChange,
 * which trims the day range to the chosen month. The positive button writes the three values back
 * into the same Calendar and hands its Date to the callback.
 */
package com.alterel.common.view.pickerview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date dialog with year, month and day wheels (YEAR_MONTH_DAY is the only type); 确定 reports the
 * chosen date, keeping the time of day of setTime, to the DatePickCallback.
 */
public class TimePickerView implements DialogInterface.OnClickListener, NumberPicker.OnValueChangeListener {

    private final Activity activity;
    private final Calendar calendar = Calendar.getInstance();
    private boolean cyclic;
    private boolean cancelable = true;
    private DatePickCallback listener;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public TimePickerView(Activity activity, TimePickerType type) {
        this.activity = activity;
    }

    public void setTime(Date date) {
        calendar.setTime(date);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(DatePickCallback listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout wheels = new LinearLayout(activity);
        yearPicker = addWheel(wheels, 1900, 2100, calendar.get(Calendar.YEAR));
        // Calendar months count from 0, so January is stored as 0 and shown as 1.
        monthPicker = addWheel(wheels, 1, 12, calendar.get(Calendar.MONTH) + 1);
        // The day range starts at the length of the month that setTime gave, e.g. 30 for April.
        dayPicker = addWheel(wheels, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        new AlertDialog.Builder(activity).setView(wheels).setCancelable(cancelable)
                .setPositiveButton("确定", this).setNegativeButton("取消", null).show();
    }

    private NumberPicker addWheel(LinearLayout wheels, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(cyclic);
        picker.setOnValueChangedListener(this);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Keeps the day wheel within the length of the chosen month, e.g. 31 becomes 29 for a leap
     * February.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The day wheel also calls this listener, but moving the day never changes the month
        // length.
        if (picker != dayPicker) {
            Calendar month = Calendar.getInstance();
            // clear() zeroes the time and day 1 is set, so the month cannot roll over the way a
            // lenient Calendar would with day 31 in February; 2023-02 then gives 28 and 2024-02
            // gives 29.
            month.clear();
            month.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
            dayPicker.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The wheel month minus 1 gives the Calendar month, e.g. 3 becomes 2 for March; the day
        // already fits the month because the day wheel's maximum follows it.
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
        if (listener != null) {
            listener.onDateSelected(calendar.getTime());
        }
    }
}
