/*
 * Filters SelectPatientActivity's patients by name while the user types. On each text change it
 * keeps the patients whose name contains the text, binds a new PatientGroupAdapter with that
 * subset and expands every group. After each edit the clear button shows only while the field
 * holds text.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alterel.uep.adapter.PatientGroupAdapter;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity_ArrayResp;

import java.util.ArrayList;
import java.util.List;

class PatientSearchWatcher2 implements TextWatcher {
    final SelectPatientActivity activity;

    PatientSearchWatcher2(SelectPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            activity.clearButton.setVisibility(View.GONE);
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Before the first load there is nothing to filter.
        if (activity.patientList == null) {
            return;
        }

        List<Api_DOCTOR_MyPatientEntity> patients = activity.patientList.value;
        List<Api_DOCTOR_MyPatientEntity> searchPatientList = new ArrayList<Api_DOCTOR_MyPatientEntity>();
        Api_DOCTOR_MyPatientEntity_ArrayResp res = new Api_DOCTOR_MyPatientEntity_ArrayResp();
        // An empty patient list returns here and keeps the current adapter and rows.
        if (patients.size() == 0) {
            return;
        }
        for (int i = 0; i < patients.size(); i++) {
            Api_DOCTOR_MyPatientEntity item = patients.get(i);
            // Case-sensitive substring test; clearing the field makes every patient match again.
            if (item.name.contains(s))
                searchPatientList.add(item);
        }
        res.value = searchPatientList;
        activity.adapter = new PatientGroupAdapter(activity);
        activity.listView.setAdapter(activity.adapter);
        activity.adapter.setData(res);
        // This runs after setData, so it loops over the groups built for the filtered patients.
        for (int i = 0; i < activity.adapter.groupList.size(); i++) {
            activity.listView.expandGroup(i);
        }
    }
}
