/*
 * Opens SessionActivity with the extra type set to DOCTOR when the bound view is tapped; the
 * current activity stays open beneath it.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class DoctorSessionOpenListener implements View.OnClickListener {
    final SelectDoctorActivityV2 activity;

    DoctorSessionOpenListener(SelectDoctorActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SessionActivity.class);
        intent.putExtra("type", "DOCTOR");
        activity.startActivity(intent);
    }
}
