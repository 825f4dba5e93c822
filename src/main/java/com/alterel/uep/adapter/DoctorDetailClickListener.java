/*
 * Handles taps on a DoctorInfoAdapter row by opening DoctorDetailActivity from the adapter's
 * activity. It passes the doctor's user id as the "id" extra and adds "actionType" = "self" when
 * that id equals the logged-in doctor's database id.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.DoctorDetailActivity;
import com.alterel.uep.client.api.resp.Api_FRIEND_DoctorInfoEntity;
import com.alterel.uep.util.MainApplication;

class DoctorDetailClickListener implements View.OnClickListener {
    final DoctorInfoAdapter adapter;
    final Api_FRIEND_DoctorInfoEntity doctor;

    DoctorDetailClickListener(DoctorInfoAdapter adapter, Api_FRIEND_DoctorInfoEntity doctor) {
        this.adapter = adapter;
        this.doctor = doctor;
    }

    @Override
    public void onClick(View v) {
        Intent openIntent = new Intent(this.adapter.activity, DoctorDetailActivity.class);
        openIntent.putExtra("id", this.doctor.userInfoEntity.id);
        // When MainApplication holds no doctor entity, the self check is skipped and only the "id"
        // extra is sent. For example, doctor id 7 with a logged-in id of 7 gets "self", while id 8
        // does not.
        if(MainApplication.getInstance().getDoctorEntity() != null
                && this.doctor.userInfoEntity.id == MainApplication.getInstance().getDoctorEntity().dbEntity.id)
            openIntent.putExtra("actionType", "self");
        this.adapter.activity.startActivity(openIntent);
    }
}
