/*
 * Returns true for every group click. This marks the click handled, so tapping a group header in
 * the patient list never expands or collapses it.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.ExpandableListView;

class PatientGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final SelectPatientActivity activity;

    PatientGroupClickListener(SelectPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        return true;
    }
}
