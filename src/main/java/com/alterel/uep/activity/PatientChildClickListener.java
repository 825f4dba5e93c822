/*
 * Handles a patient tap in SelectPatientActivity. It records the tapped patient and asks
 * PatientService to load it. When the activity's type equals openSessionKey, it shows a progress
 * dialog and requests a Session_CreateSession call. Otherwise it returns the patient's userId and
 * name as the extras "patientId" and "name" with RESULT_OK, and closes.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.api.request.Session_CreateSession;

class PatientChildClickListener implements ExpandableListView.OnChildClickListener {
    final SelectPatientActivity activity;

    PatientChildClickListener(SelectPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        activity.selectedPatient = activity.adapter.getPatient(groupPosition, childPosition);
        PatientService.getInstance().loadPatient(activity.selectedPatient.userId, null);

        if(SelectPatientActivity.openSessionKey.equals(activity.type)){
            activity.showProgressDlg();
            activity.getContent(Session_CreateSession.class.getName());
        } else {
            Intent data = new Intent();
            data.putExtra("patientId", activity.selectedPatient.userId);
            data.putExtra("name", activity.selectedPatient.name);
            activity.setResult(activity.RESULT_OK, data);
            activity.finish();
        }
        // Returning false leaves the click unconsumed by this listener.
        return false;
    }
}
