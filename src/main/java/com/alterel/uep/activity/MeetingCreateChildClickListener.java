/*
 * Toggles a contact's selection when a child row of the expandable list is tapped. The selection
 * lives in the adapter's selectedUsers map, keyed by phone number, so two entries with the same
 * number share one selection.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.alterel.uep.util.MeetingUser;

class MeetingCreateChildClickListener implements ExpandableListView.OnChildClickListener {
    final MeetingCreateActivity activity;

    MeetingCreateChildClickListener(MeetingCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        MeetingUser user = activity.adapter.getUser(groupPosition, childPosition);
        if (user != null) {
            // The first tap on a user adds them, and a second tap on the same user removes them
            // again.
            boolean contained = activity.adapter.selectedUsers.containsKey(user.cellPhoneNumber);
            if (contained) {
                activity.adapter.selectedUsers.remove(user.cellPhoneNumber);
            } else {
                activity.adapter.selectedUsers.put(user.cellPhoneNumber, user);
            }
            // The list is redrawn first, then the specialist view, so both show the same map.
            activity.adapter.notifyDataSetChanged();
            activity.refreshSpecialists(activity.adapter.selectedUsers);
        }
        // Returning false leaves the click unconsumed.
        return false;
    }
}
