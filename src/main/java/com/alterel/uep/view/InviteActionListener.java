package com.alterel.uep.view;

import com.alterel.uep.client.api.resp.Api_FRIEND_FriendInviteEntity;

/**
 * Told when a friend invitation is accepted from the invite list.
 */
public interface InviteActionListener {

    /**
     * entity is the invitation being accepted.
     */
    boolean onAccept(Api_FRIEND_FriendInviteEntity entity, long type);
}
