/*
 * Removes one participating doctor from the consultation edit screen and then recomputes the total
 * price.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_PRODUCT_DoctorBasicEntity;

class RemoveDoctorClickListener implements View.OnClickListener {
    final ConsultEditActivity activity;
    final Api_PRODUCT_DoctorBasicEntity doctor;
    final View doctorView;

    RemoveDoctorClickListener(ConsultEditActivity activity, Api_PRODUCT_DoctorBasicEntity doctor, View doctorView) {
        this.activity = activity;
        this.doctor = doctor;
        this.doctorView = doctorView;
    }

    @Override
    public void onClick(View view) {
        // Both the map entry and the container view are removed, so the submit check, which walks
        // doctorViews, no longer sees this doctor.
        activity.doctorViews.remove(doctor);
        activity.doctorContainer.removeView(doctorView);
        activity.updateTotalPrice();
    }
}
