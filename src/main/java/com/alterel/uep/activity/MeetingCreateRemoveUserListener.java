/*
 * Removes one chosen user, given as a map entry whose value is a MeetingUser, from the adapter's
 * selection by phone number. It then redraws the list and the specialist view from the updated
 * map.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.util.MeetingUser;

import java.util.Map;

class MeetingCreateRemoveUserListener implements View.OnClickListener {
    final MeetingCreateActivity activity;
    final Map.Entry entry;

    MeetingCreateRemoveUserListener(MeetingCreateActivity activity, Map.Entry entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        // The key is the user's phone number, not the entry's key; removing a number that is
        // already gone leaves the map unchanged.
        activity.adapter.selectedUsers.remove(((MeetingUser)entry.getValue()).cellPhoneNumber);
        activity.adapter.notifyDataSetChanged();
        activity.refreshSpecialists(activity.adapter.selectedUsers);
    }
}
