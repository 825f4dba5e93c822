/*
 * Opens SearchActivity for a result, using the select_hospital string resource id as the request
 * code. The "addfriend" extra is passed as true only in add-friend mode.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;

class OpenSearchClickListener2 implements View.OnClickListener {
    final SelectHospitalActivity activity;

    OpenSearchClickListener2(SelectHospitalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, SearchActivity.class);
        if (activity.addFriendMode) {
            intent.putExtra("addfriend", true);
        }
        activity.startActivityForResult(intent, R.string.select_hospital);
    }
}
