/*
 * Removes one selected doctor: it takes the given view out of doctorContainer, deletes the doctor
 * from the selection by id, and refreshes the list and the selected-doctor views.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;

class DoctorRemoveListener implements View.OnClickListener {
    final SelectDoctorActivityV2 activity;
    final View view;
    final Api_DOCTOR_User doctor;

    DoctorRemoveListener(SelectDoctorActivityV2 activity, View view, Api_DOCTOR_User doctor) {
        this.activity = activity;
        this.view = view;
        this.doctor = doctor;

    }

    @Override
    public void onClick(View v) {
        // The view and the doctor are fixed at construction, so each listener instance removes
        // exactly one entry.
        activity.doctorContainer.removeView(view);
        activity.adapter.selectedUsers.remove(doctor.id);
        activity.adapter.notifyDataSetChanged();
        activity.refreshDoctorViews();
    }
}
