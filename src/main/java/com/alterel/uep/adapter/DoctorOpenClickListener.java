/*
 * Handles taps on a DoctorTransferAdapter row by opening DoctorDetailActivity from the adapter's
 * activity. The doctor's user id goes under "id", and "actionType" = "self" is added when that id
 * equals the logged-in doctor's database id. The adapter's activity is read at click time.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.DoctorDetailActivity;
import com.alterel.uep.client.api.resp.Api_FRIEND_DoctorInfoEntity;
import com.alterel.uep.util.MainApplication;

class DoctorOpenClickListener implements View.OnClickListener {
    final DoctorTransferAdapter adapter;
    final Api_FRIEND_DoctorInfoEntity doctor;

    DoctorOpenClickListener(DoctorTransferAdapter adapter, Api_FRIEND_DoctorInfoEntity doctor) {
        this.adapter = adapter;
        this.doctor = doctor;
    }

    @Override
    public void onClick(View v) {
        Intent openIntent = new Intent(this.adapter.activity, DoctorDetailActivity.class);
        openIntent.putExtra("id", this.doctor.userInfoEntity.id);
        // Skipped if no logged-in doctor entity exists.
        if(MainApplication.getInstance().getDoctorEntity() != null
                && this.doctor.userInfoEntity.id == MainApplication.getInstance().getDoctorEntity().dbEntity.id)
            openIntent.putExtra("actionType", "self");
        this.adapter.activity.startActivity(openIntent);
    }
}
