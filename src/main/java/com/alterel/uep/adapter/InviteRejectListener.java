/*
 * Passes the row's invite to the adapter's onReject callback when the decline button is tapped.
 */
package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupInviteEntity;

/**
 * Reject listener for cooperation group invites, calling the action callback.
 */
class InviteRejectListener implements View.OnClickListener {
    final CooperationInviteAdapter adapter;
    final Api_FRIEND_FriendGroupInviteEntity invite;

    InviteRejectListener(CooperationInviteAdapter adapter, Api_FRIEND_FriendGroupInviteEntity invite) {
        this.adapter = adapter;
        this.invite = invite;
    }

    @Override
    public void onClick(View v) {
        // The callback is read at tap time; a null listener makes the tap a no-op.
        if (adapter.listener != null) {
            adapter.listener.onReject(invite);
        }
    }
}
