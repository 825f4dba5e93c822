/*
 * Group click listener that consumes every group header click by returning true, so tapping a
 * header never expands or collapses its group.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.ExpandableListView;

class SessionGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final SessionActivity activity;

    SessionGroupClickListener(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView listView, View view,
            int groupPosition, long id) {
        return true;
    }
}
