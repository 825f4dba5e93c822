/*
 * Opens PatientDetailActivity for the patient captured at construction. It passes the patient's
 * userId as "id" and their name as "name".
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;

class PatientDetailClickListener4 implements View.OnClickListener {
    final ChatListActivity activity;
    final Api_DOCTOR_PatientBasicEntity patient;

    PatientDetailClickListener4(ChatListActivity activity, Api_DOCTOR_PatientBasicEntity patient) {
        this.activity = activity;
        this.patient = patient;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PatientDetailActivity.class);
        // The null check below comes after patient.userId has already been read.
        intent.putExtra("id", patient.userId);
        if (patient != null) {
            intent.putExtra("name", patient.name);
        }
        activity.startActivity(intent);
    }
}
