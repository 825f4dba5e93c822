/*
 * Flips the selection of the tapped patient in the multi-select adapter's selectedMap and redraws
 * the list so the row's mark changes.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;

class PatientToggleChildListener implements ExpandableListView.OnChildClickListener {
    final SelectPatientMulitActivity activity;

    PatientToggleChildListener(SelectPatientMulitActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        Api_DOCTOR_MyPatientEntity p = activity.adapter.getPatient(groupPosition, childPosition);
        // The stored Boolean is unboxed, so each shown patient's userId needs an entry in the map.
        // A value of true becomes false, and false becomes true.
        if(activity.adapter.selectedMap.get(p.userId)){
            activity.adapter.selectedMap.put(p.userId, false);
        }else {
            activity.adapter.selectedMap.put(p.userId, true);
        }

        activity.adapter.notifyDataSetChanged();
        // Returning false leaves the click unconsumed.
        return false;
    }
}
