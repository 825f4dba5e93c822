/*
 * Handles taps on a PatientListAdapter row by opening PatientDetailActivity from the adapter's
 * activity. It passes the patient's id under "id" and the name under "name". A new instance is
 * made on every bind, so it refers to the row's current patient.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.PatientDetailActivity;
import com.alterel.uep.client.api.resp.Api_FRIEND_PatientEntity;

class PatientClickListener implements View.OnClickListener {
    final PatientListAdapter adapter;
    final Api_FRIEND_PatientEntity patient;

    PatientClickListener(PatientListAdapter adapter, Api_FRIEND_PatientEntity patient) {
        this.adapter = adapter;
        this.patient = patient;
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent(this.adapter.activity, PatientDetailActivity.class);
        mIntent.putExtra("id", this.patient.id);
        mIntent.putExtra("name", this.patient.name);
        this.adapter.activity.startActivity(mIntent);
    }
}
