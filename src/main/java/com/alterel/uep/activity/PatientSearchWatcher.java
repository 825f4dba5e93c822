/*
 * Filters PatientActivity's loaded patients as the search text changes and rebuilds the visible
 * list from the matches. onTextChanged keeps the patients whose name contains the text. It then
 * builds a fresh adapter for the list that the activity's sortMode selects and expands its groups.
 * afterTextChanged shows the clear icon only while text is present. Nothing is filtered until
 * myPatientsResp has been loaded.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alterel.uep.adapter.LabelPatientAdapter;
import com.alterel.uep.adapter.PatientListAdapter2;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;

import java.util.ArrayList;
import java.util.List;

class PatientSearchWatcher implements TextWatcher {
	
	private final PatientActivity patientActivity;
	
	PatientSearchWatcher(PatientActivity patientActivity) {
		this.patientActivity = patientActivity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (patientActivity.myPatientsResp != null && patientActivity.myPatientsResp.value != null) {
			// A new list on each change, so filtering never alters the activity's loaded patients.
			List<Api_DOCTOR_MyPatientEntity> patients = new ArrayList<Api_DOCTOR_MyPatientEntity>();
			
			List<Api_DOCTOR_MyPatientEntity> list = patientActivity.myPatientsResp.value;
			for (int i=0;i<list.size();i++) {
				String name = list.get(i).name;
				// Case-sensitive substring test; an empty query is contained in every name, so
				// clearing the search shows all patients again.
				if( name.contains( s ) ){
					patients.add(list.get(i));
				}
			}
			
			// sort mode 0 shows patients grouped by label, 1 the plain patient list
			if (patients.size() != 0) {
				// A sortMode other than 0 or 1 leaves both lists as they were.
				if (patientActivity.sortMode == 0) {
					// A fresh adapter is set on each change, so the groups are rebuilt from the
					// matches alone.
					LabelPatientAdapter adapter = new LabelPatientAdapter(patientActivity);
					adapter.setPatients(patients);
					patientActivity.labelPatientList.setAdapter(adapter);
					// Each group is expanded after setAdapter so that matches are not left inside
					// collapsed groups.
					for (int i = 0; i < adapter.groups.size(); i++) {
						patientActivity.labelPatientList.expandGroup(i);
					}
				} else if (patientActivity.sortMode == 1) {
					PatientListAdapter2 adapter = new PatientListAdapter2(patientActivity);
					adapter.setPatients(patients);
            		
            		patientActivity.myPatientList.setAdapter(adapter);
            		for (int i = 0; i < adapter.groups.size(); i++) {
            			patientActivity.myPatientList.expandGroup(i);
            		}
				}
			} else {
				// With no matches, setPatients receives null and the same rebuild and expansion
				// run on whatever groups the adapter produces.
				if (patientActivity.sortMode == 0) {
					LabelPatientAdapter adapter = new LabelPatientAdapter(patientActivity);
					adapter.setPatients(null);
					patientActivity.labelPatientList.setAdapter(adapter);
					for (int i = 0; i < adapter.groups.size(); i++) {
						patientActivity.labelPatientList.expandGroup(i);
					}
				} else if (patientActivity.sortMode == 1) {
					PatientListAdapter2 adapter = new PatientListAdapter2(patientActivity);
					adapter.setPatients(null);
            		
            		patientActivity.myPatientList.setAdapter(adapter);
            		for (int i = 0; i < adapter.groups.size(); i++) {
            			patientActivity.myPatientList.expandGroup(i);
            		}
				}
            	
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after every edit, so clearing the field hides the icon again.
		if (s.length() == 0){
            patientActivity.clearSearchIcon.setVisibility(View.GONE);
        }else{
            patientActivity.clearSearchIcon.setVisibility(View.VISIBLE);
        }
	}
}
