/*
 * Toggles a doctor in the adapter's selectedUsers map, keyed by doctor id, when its row is tapped.
 * It then redraws the list and asks the activity to rebuild its selected-doctor views.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;

class DoctorChildClickListener implements ExpandableListView.OnChildClickListener {
    final SelectDoctorActivityV2 activity;

    DoctorChildClickListener(SelectDoctorActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Api_DOCTOR_User doctor = activity.adapter.getDoctor(groupPosition, childPosition);
        // Keying by id makes a second tap on the same doctor undo the first.
        if (!activity.adapter.selectedUsers.containsKey(doctor.id)) {
            activity.adapter.selectedUsers.put(doctor.id, doctor);
        } else {
            activity.adapter.selectedUsers.remove(doctor.id);
        }
        activity.adapter.notifyDataSetChanged();

        activity.refreshDoctorViews();
        // Returning true marks the click as handled.
        return true;
    }
}
