package com.alterel.common.view.pickerview;

import java.util.Date;

/**
 * Told the date chosen in a TimePickerView when 确定 is tapped.
 */
public interface DatePickCallback {

    /**
     * Called only when a listener is set; the date keeps setTime's time of day.
     */
    void onDateSelected(Date date);
}
