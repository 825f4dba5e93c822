/*
 * Closes DoctorDetailActivity when the attached view is clicked, by calling finish on the activity
 * it holds.
 */
package com.alterel.uep.activity;

import android.view.View;

class DoctorDetailBackListener implements View.OnClickListener {

    final DoctorDetailActivity activity;

    /**
     * @param activity  DoctorDetailActivity
     */
    DoctorDetailBackListener(DoctorDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
