/*
 * Click handler that forwards the clicked view itself to the add/edit activity's openPopWindow.
 */
package com.alterel.uep.activity;

import android.view.View;

class PopWindowOpenListener implements View.OnClickListener {

    final PatientDetailAddAbstract activity;

    PopWindowOpenListener(PatientDetailAddAbstract activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPopWindow(v);
    }
}
