/*
 * Filters the patients of SelectPatientMulitActivity by name as the user types. On each text
 * change it builds a new MultiPatientAdapter over the patients whose name contains the text, binds
 * it to the list and expands every group. After each edit the clear button is visible only while
 * the field holds text.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alterel.uep.adapter.MultiPatientAdapter;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity_ArrayResp;

import java.util.ArrayList;
import java.util.List;

class MultiPatientSearchWatcher implements TextWatcher {
    final SelectPatientMulitActivity activity;

    MultiPatientSearchWatcher(SelectPatientMulitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing happens until patientList has loaded. An empty patient list leaves the current
        // adapter and rows in place.
        if (activity.patientList != null) {
            List<Api_DOCTOR_MyPatientEntity> patients = activity.patientList.value;
            List<Api_DOCTOR_MyPatientEntity> searchPatientList = new ArrayList<Api_DOCTOR_MyPatientEntity>();
            Api_DOCTOR_MyPatientEntity_ArrayResp res = new Api_DOCTOR_MyPatientEntity_ArrayResp();
            if (patients.size() != 0) {
                for (int i = 0; i < patients.size(); i++) {
                    Api_DOCTOR_MyPatientEntity item = patients.get(i);
                    // Case-sensitive substring match, so clearing the field makes every patient
                    // match and shows the full list again.
                    if (item.name.contains(s))
                        searchPatientList.add(item);
                }
                res.value = searchPatientList;

                activity.adapter = new MultiPatientAdapter(activity);
                activity.listView.setAdapter(activity.adapter);
                activity.adapter.setData(res);
                // Expansion follows setData because it loops over the adapter's group list for the
                // filtered data.
                for (int i = 0; i < activity.adapter.groupList.size(); i++) {
                    activity.listView.expandGroup(i);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            activity.clearButton.setVisibility(View.GONE);
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
        }
    }
}
