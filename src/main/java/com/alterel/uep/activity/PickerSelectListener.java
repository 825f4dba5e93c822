/*
 * Picker listener that shows a toast with the item chosen in the first column. The second and
 * third indices are not used.
 */
package com.alterel.uep.activity;

import java.util.ArrayList;

import com.alterel.common.view.pickerview.OptionsSelectListener;

class PickerSelectListener implements OptionsSelectListener {
    final TestActivity activity;
    final ArrayList items;

    PickerSelectListener(TestActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onPicked(int option1, int option2, int option3) {
        // items must hold Strings or the cast throws ClassCastException. For example, option1 = 2
        // shows items.get(2).
        activity.showToast((String)(items.get(option1)));
    }
}
