/*
 * Dispatches clicks from the patient detail menu by view id. patient3_view opens
 * PatientBingdingActivity for a result, with the patient serialized as JSON. patient_edit opens
 * EditPatientActivity with the patient's userId.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.doctor.R;

import org.json.JSONException;

class PatientMenuClickListener implements View.OnClickListener {

    final PatientDetailActivity activity;

    PatientMenuClickListener(PatientDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ids other than these two fall through and do nothing.
        switch (v.getId())
        {
            case R.id.patient3_view:
                Intent intent = new Intent(activity, PatientBingdingActivity.class);
                // Without a loaded patient, the binding screen is not started at all.
                if(activity.patientEntity != null){
                    try {
                        intent.putExtra("patient", activity.patientEntity.serialize().toString());
                    } catch (JSONException e) {
                        // On a JSON error the failure is only logged and the screen still starts,
                        // just without the "patient" extra.
                        DebugLogCat.LogDbg(PatientDetailActivity.TAG, "Json 转换出错");
                    }

                    activity.startActivityForResult(intent, R.string.bingding_patient);
                }
                break;
            case R.id.patient_edit:
                intent = new Intent(activity, EditPatientActivity.class);
                intent.putExtra("patientId", activity.patientEntity.userId);
                activity.startActivity(intent);
                break;
        }
    }
}
