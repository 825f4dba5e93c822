/*
 * Drops one chosen doctor from the invite screen when its view in selectedContainer is clicked,
 * then refreshes the list and the selected area.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;

class CooperationInviteRemoveListener implements View.OnClickListener {
    final CooperationInviteActivity activity;
    final View view;

    CooperationInviteRemoveListener(CooperationInviteActivity activity, View view, Api_DOCTOR_User user) {
        this.activity = activity;
        this.view = view;
        this.user = user;
    }

    final Api_DOCTOR_User user;

    @Override
    public void onClick(View clicked) {
        this.activity.selectedContainer.removeView(this.view);
        // The id is boxed to Long so it matches the map's key.
        this.activity.adapter.selectedUsers.remove(Long.valueOf(this.user.id));
        this.activity.adapter.notifyDataSetChanged();
        this.activity.refreshSelected();
    }
}
