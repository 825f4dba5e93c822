/*
 * Opens MyCardActivity from the doctor page on click, with no extras and no result expected back.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class OpenMyCardClickListener implements View.OnClickListener {

    final DoctorDetailActivity activity;

    /**
     * @param activity  DoctorDetailActivity
     */
    OpenMyCardClickListener(DoctorDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent= new Intent(activity,MyCardActivity.class);
        activity.startActivity(intent);      
    }
}
