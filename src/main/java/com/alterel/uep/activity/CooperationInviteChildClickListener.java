/*
 * Toggles a doctor in the adapter's selectedUsers map when a child row is tapped, then redraws the
 * list and the selected area.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;

class CooperationInviteChildClickListener implements ExpandableListView.OnChildClickListener {
    final CooperationInviteActivity activity;

    CooperationInviteChildClickListener(CooperationInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView listView, View view, int groupPosition, int childPosition, long id) {
        Api_DOCTOR_User user = this.activity.adapter.getDoctor(groupPosition, childPosition);

        // The map is keyed by user id, so tapping the same doctor twice first adds it and then
        // removes it.
        if (!this.activity.adapter.selectedUsers.containsKey(user.id)) {
            this.activity.adapter.selectedUsers.put(user.id, user);
        } else {
            this.activity.adapter.selectedUsers.remove(Long.valueOf(user.id));
        }
        this.activity.adapter.notifyDataSetChanged();
        this.activity.refreshSelected();
        // Returning true marks the click as handled.
        return true;
    }
}
