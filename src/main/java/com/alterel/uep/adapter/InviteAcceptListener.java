/*
 * Passes the row's invite to the adapter's onAccept callback when the join button is tapped.
 */
package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupInviteEntity;

/**
 * Accept listener for cooperation group invites, calling the action callback.
 */
class InviteAcceptListener implements View.OnClickListener {
    final CooperationInviteAdapter adapter;
    final Api_FRIEND_FriendGroupInviteEntity invite;

    InviteAcceptListener(CooperationInviteAdapter adapter, Api_FRIEND_FriendGroupInviteEntity invite) {
        this.adapter = adapter;
        this.invite = invite;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so taps are ignored until setListener has been
        // called.
        if (adapter.listener != null) {
            adapter.listener.onAccept(invite);
        }
    }
}
