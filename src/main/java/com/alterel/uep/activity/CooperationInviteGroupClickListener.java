/*
 * Consumes every group-header click on the invite list, so tapping a header does not expand or
 * collapse it; the search watcher expands the groups itself.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.ExpandableListView;

class CooperationInviteGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final CooperationInviteActivity activity;

    CooperationInviteGroupClickListener(CooperationInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView listView, View view, int groupPosition, long id) {
        return true;
    }
}
