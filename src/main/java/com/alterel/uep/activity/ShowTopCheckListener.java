/*
 * Mirrors the show-top switch into the activity's showTopValue: 1 when checked and 0 when
 * unchecked. This is the opposite of MessageDisturbCheckListener, which writes 0 when checked.
 */
package com.alterel.uep.activity;

import android.widget.CompoundButton;

class ShowTopCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SessionDetailActivity activity;

    ShowTopCheckListener(SessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.showTopValue = 1;
        } else {
            activity.showTopValue = 0;
        }
    }
}
