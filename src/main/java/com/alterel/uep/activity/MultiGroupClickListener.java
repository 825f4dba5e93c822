/*
 * Returns true for every group click. This tells ExpandableListView the click is handled, so a tap
 * on a group header never expands or collapses it.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.ExpandableListView;

class MultiGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final SelectPatientMulitActivity activity;

    MultiGroupClickListener(SelectPatientMulitActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        return true;
    }
}
