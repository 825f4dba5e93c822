/*
 * Filters the doctor's patients by name as the search text changes. Each non-empty change searches
 * patientResult, loading it through PatientService if the background task has not yet filled it.
 * The matches are bound to a new PatientListAdapter2 and every group is expanded. An empty field,
 * or a search with no matches, binds an adapter given null, the same display used for a cleared
 * search.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.alterel.uep.adapter.PatientListAdapter2;
import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;

import java.util.ArrayList;
import java.util.List;

class PatientSearchTextWatcher implements TextWatcher {
    final SearchPatientActivity activity;

    PatientSearchTextWatcher(SearchPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text is handled in afterTextChanged instead.
        if (s.length() > 0) {
            if (activity.patientResult==null) {
                activity.patientResult = PatientService.getInstance().getMyPatients();
            }
            // An empty or still-missing list leaves the current adapter in place.
            if (activity.patientResult != null && activity.patientResult.value.size() > 0) {
                List<Api_DOCTOR_MyPatientEntity> searchList = new ArrayList<Api_DOCTOR_MyPatientEntity>();
                List<Api_DOCTOR_MyPatientEntity> patients = activity.patientResult.value;
                for (int i = 0; i < patients.size(); i++) {
                    // Plain substring match on the name, with case as typed.
                    if (patients.get(i).name.contains(s))
                        searchList.add(patients.get(i));
                }
                if (searchList.size() != 0) {
                    PatientListAdapter2 adapt = new PatientListAdapter2(activity);
                    adapt.setPatients(searchList);
                    activity.patientList.setAdapter(adapt);
                    for (int i = 0; i < adapt.groups.size(); i++)
                        activity.patientList.expandGroup(i);

                } else {
                    // With no matches the adapter gets null instead of an empty list, matching the
                    // cleared-search case.
                    PatientListAdapter2 adapt = new PatientListAdapter2(activity);
                    adapt.setPatients(null);
                    activity.patientList.setAdapter(adapt);
                    for (int i = 0; i < adapt.groups.size(); i++)
                        activity.patientList.expandGroup(i);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit; once the field is emptied, the list is reset to the null-data
        // adapter.
        if (s.length() <= 0) {
            PatientListAdapter2 adapt = new PatientListAdapter2(activity);
            adapt.setPatients(null);
            activity.patientList.setAdapter(adapt);
            for (int i = 0; i < adapt.groups.size(); i++)
                activity.patientList.expandGroup(i);

        }

    }
}
