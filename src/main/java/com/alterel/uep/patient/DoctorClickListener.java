/*
 * Handles taps on a doctor row of the friend list by looking up the doctor at the tapped group and
 * child position in the fragment's adapter, then opening the detail screen with the doctor's name
 * and id and the action type "friend".
 */
package com.alterel.uep.patient;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.alterel.uep.activity.DoctorDetailActivity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User;

class DoctorClickListener implements ExpandableListView.OnChildClickListener {
    DoctorClickListener(FriendFragment fragment) {
        this.fragment = fragment;
    }

    final FriendFragment fragment;
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Log.e("", groupPosition + ", " + childPosition);
        Api_DOCTOR_User doctor = fragment.adapter.getUser(groupPosition,
                childPosition);
        Intent intent = new Intent(fragment.getActivity(),
                DoctorDetailActivity.class);
        intent.putExtra("name", doctor.realName);
        intent.putExtra("id", doctor.id);
        intent.putExtra("actionType", "friend");
        fragment.startActivity(intent);
        // Returning false tells ExpandableListView that the click was not handled here.
        return false;
    }
}
