/*
 * Opens DoctorDetailActivity for UserManageActivity's doctorId. It adds "actionType" = "self" when
 * that id equals the id of the doctor entity stored in MainApplication.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.util.MainApplication;

class DoctorDetailClickListener2 implements View.OnClickListener {
    final UserManageActivity activity;

    DoctorDetailClickListener2(UserManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DoctorDetailActivity.class);
        intent.putExtra("id", activity.doctorId);
        // The null check runs first, so dbEntity is only read when a doctor entity exists. Without
        // one, the "self" extra is left out.
        if (MainApplication.getInstance().getDoctorEntity() != null
                && activity.doctorId == MainApplication.getInstance().getDoctorEntity().dbEntity.id) {
            intent.putExtra("actionType", "self");
        }
        activity.startActivity(intent);
    }
}
