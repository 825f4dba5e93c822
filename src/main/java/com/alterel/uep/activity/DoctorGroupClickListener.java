/*
 * Consumes every group-header click by returning true, so tapping a header neither collapses nor
 * expands its group.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.ExpandableListView;

class DoctorGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final SelectDoctorActivityV2 activity;

    DoctorGroupClickListener(SelectDoctorActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
