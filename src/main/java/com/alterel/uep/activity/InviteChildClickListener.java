/*
 * Toggles a tapped address-book contact in and out of the activity's selection map, then refreshes
 * the count label, the reward label and the list.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity;

/**
 * Tap contact user item
 */
class InviteChildClickListener implements ExpandableListView.OnChildClickListener {
    final InviteMobileFriendListActivity activity;

    InviteChildClickListener(InviteMobileFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The contact is looked up through the adapter the activity holds right now, so the
        // positions refer to whatever list is on screen, full or filtered.
        Api_FRIEND_AddrBookResultEntity model = activity.adapter.getContact(groupPosition, childPosition);

        // Selection is keyed by phone number, so a second tap removes the entry. Two contacts that
        // share a number count as one.
        if (activity.contactMap.get(model.phoneNumber) == null) {
            activity.contactMap.put(model.phoneNumber, model);
        } else {
            activity.contactMap.remove(model.phoneNumber);
        }

        activity.manCountView.setText(activity.contactMap.size() + "人");
        // The reward is five per selected contact: three selected shows 15.
        activity.ubCountView.setText((activity.contactMap.size() * 5) + "U币奖励");
        activity.adapter.notifyDataSetChanged();
        return true;
    }
}
