/*
 * Filters the cooperation patient list by name as text is typed and feeds the matches to the
 * adapter's setPatients. The full patients list is restored once the field is emptied.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.alterel.uep.client.api.resp.Api_FRIEND_PatientEntity;

import java.util.ArrayList;
import java.util.Iterator;

class CooperationPatientSearchWatcher implements TextWatcher {
    final CooperationPatientActivity activity;

    CooperationPatientSearchWatcher(CooperationPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // onTextChanged skips empty text, so the full list is restored here instead.
        if (editable.length() <= 0) {
            this.activity.adapter.setPatients(this.activity.patients);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // No loaded patients means there is nothing to filter.
        if ((text.length() <= 0) || (this.activity.patients.size() <= 0)) {
            return;
        }

        ArrayList matches = new ArrayList();
        Iterator iterator = this.activity.patients.iterator();
        while (iterator.hasNext()) {
            Api_FRIEND_PatientEntity patient = (Api_FRIEND_PatientEntity) iterator.next();
            if (patient.name == null)
                continue;
            if (!patient.name.contains(text))
                continue;
            matches.add(patient);
        }

        if (matches.size() > 0) {
            this.activity.adapter.setPatients(matches);
            return;
        }

        // When nothing matches, null is passed to setPatients rather than an empty list. For
        // example, a name that no patient has ends up here, unlike the doctor search, which keeps
        // its old list.
        this.activity.adapter.setPatients(null);
    }
}
