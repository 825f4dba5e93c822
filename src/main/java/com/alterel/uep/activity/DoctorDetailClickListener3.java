/*
 * Opens the detail screen for the doctor this listener was built with, passing that doctor's user
 * id as "id". When the id matches the logged-in doctor's, actionType "self" is added. With no
 * logged-in doctor, the flag is never set.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_PRODUCT_DoctorBasicEntity;
import com.alterel.uep.util.MainApplication;

class DoctorDetailClickListener3 implements View.OnClickListener {
    final ConsultDetailActivity activity;
    final Api_PRODUCT_DoctorBasicEntity doctor;

    DoctorDetailClickListener3(ConsultDetailActivity activity, Api_PRODUCT_DoctorBasicEntity doctor) {
        this.activity = activity;
        this.doctor = doctor;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, DoctorDetailActivity.class);
        intent.putExtra("id", doctor.userId);
        if (MainApplication.getInstance().getDoctorEntity() != null) {
            // Example: doctor.userId 42 and own id 42 open the screen as self, while 43 opens it
            // as another doctor.
            if (MainApplication.getInstance().getDoctorEntity().dbEntity.id == doctor.userId) {
                intent.putExtra("actionType", "self");
            }
        }
        activity.startActivity(intent);
    }
}
