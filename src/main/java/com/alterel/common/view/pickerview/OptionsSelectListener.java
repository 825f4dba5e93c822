package com.alterel.common.view.pickerview;

/**
 * Told the selected index of each OptionPicker column when 确定 is tapped; a missing column
 * reports 0.
 */
public interface OptionsSelectListener {

    /**
     * Indexes refer to the lists given to setPicker, not to the shown labels.
     */
    void onPicked(int firstIndex, int secondIndex, int thirdIndex);
}
