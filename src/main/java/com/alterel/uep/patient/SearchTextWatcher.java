/*
 * Filters the fragment's patientsResp by name whenever the search text changes and puts the
 * matches into a newly built adapter. Only sortType 0 and 1 are handled: 0 attaches a
 * LabelPatientAdapter to labelList and 1 a PatientListAdapter2 to cancerList, each with every
 * group expanded, while other tabs ignore the search. afterTextChanged shows the clear icon only
 * while there is text.
 */
package com.alterel.uep.patient;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alterel.uep.adapter.LabelPatientAdapter;
import com.alterel.uep.adapter.PatientListAdapter2;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;

import java.util.ArrayList;
import java.util.List;

class SearchTextWatcher implements TextWatcher {
    final PatientListFragment2 fragment;

    SearchTextWatcher(PatientListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Until PatientLoadTask has filled patientsResp there is nothing to filter, and the
        // current list is left as it is.
        if (fragment.patientsResp == null || fragment.patientsResp.value == null)
            return;
        List<Api_DOCTOR_MyPatientEntity> filterPatients = new ArrayList<Api_DOCTOR_MyPatientEntity>();
        List<Api_DOCTOR_MyPatientEntity> allPatients = fragment.patientsResp.value;
        for (int i = 0; i < allPatients.size(); i++) {
            // A plain, case-sensitive substring match; an empty query matches every name, so
            // clearing the box brings back the full list.
            if (allPatients.get(i).name.contains(s))
                filterPatients.add(allPatients.get(i));
        }
        // With no match, a new adapter given null replaces the list, so earlier results disappear.
        if (filterPatients.size() != 0) {
            if (fragment.sortType == 0) {

                // The new adapter is not stored in the fragment's adapter fields, so the next
                // refresh of that tab replaces it.
                LabelPatientAdapter adapter = new LabelPatientAdapter(fragment);
                adapter.setPatients(filterPatients);
                fragment.labelList.setAdapter(adapter);
                for (int i = 0; i < adapter.groups.size(); i++) {
                    fragment.labelList.expandGroup(i);
                }
            } else if (fragment.sortType == 1) {
                PatientListAdapter2 adapter2 = new PatientListAdapter2(fragment);
                adapter2.setPatients(filterPatients);
                fragment.cancerList.setAdapter(adapter2);
                for (int i = 0; i < adapter2.groups.size(); i++) {
                    fragment.cancerList.expandGroup(i);
                }
            }
        } else {
            if (fragment.sortType == 0) {
                LabelPatientAdapter adapter = new LabelPatientAdapter(fragment);
                adapter.setPatients(null);
                fragment.labelList.setAdapter(adapter);
                for (int i = 0; i < adapter.groups.size(); i++) {
                    fragment.labelList.expandGroup(i);
                }
            } else if (fragment.sortType == 1) {

                PatientListAdapter2 adapter2 = new PatientListAdapter2(fragment);
                adapter2.setPatients(null);
                fragment.cancerList.setAdapter(adapter2);
                for (int i = 0; i < adapter2.groups.size(); i++) {
                    fragment.cancerList.expandGroup(i);
                }

            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0)
            fragment.clearSearchButton.setVisibility(View.GONE);
        else
            fragment.clearSearchButton.setVisibility(View.VISIBLE);
    }
}
