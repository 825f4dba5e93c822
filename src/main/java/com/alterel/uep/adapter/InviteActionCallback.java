package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupInviteEntity;

/**
 * Callback interface for cooperation group invite actions (accept/reject).
 */
public interface InviteActionCallback {

    /**
     * Receives the invite bound to the row whose reject button was tapped.
     */
    void onReject(Api_FRIEND_FriendGroupInviteEntity invite);

    void onAccept(Api_FRIEND_FriendGroupInviteEntity invite);
}
