package com.alterel.common.view.pickerview;

/**
 * Which columns a TimePickerView shows.
 */
public enum TimePickerType {
    /**
     * The only type; the constructor does not read it.
     */
    YEAR_MONTH_DAY
}
