/*
 * Opens PatientDetailActivity for the session's related patient. While the activity's session is
 * not loaded the tap is ignored, since the patient id comes from that session.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class PatientDetailClickListener2 implements View.OnClickListener {
    final SessionDetailActivity activity;

    PatientDetailClickListener2(SessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.session != null) {
            Intent intent = new Intent(activity, PatientDetailActivity.class);
            intent.putExtra("id", activity.session.relatedPatientId);
            activity.startActivity(intent);
        }
    }
}
