/*
 * Finishes the doctor selection activity when the bound view is tapped, and sets no result.
 */
package com.alterel.uep.activity;

import android.view.View;

class SelectDoctorCloseListener implements View.OnClickListener {
    final SelectDoctorActivityV2 activity;

    SelectDoctorCloseListener(SelectDoctorActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
