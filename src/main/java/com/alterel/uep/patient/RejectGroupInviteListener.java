/*
 * Reject handler for a cooperation-group invite dialog: it shows the loading indicator, then
 * requests Friend_ReplyJoinGroup with the invite id and flag "0", where the accept handler sends
 * "1".
 */
package com.alterel.uep.patient;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Friend_ReplyJoinGroup;

class RejectGroupInviteListener implements DialogInterface.OnClickListener {
    final FriendGroupInviteClickListener parent;
    public void onClick(DialogInterface dialog, int which) {
        parent.fragment.showLoading();
        parent.fragment.getContent(Friend_ReplyJoinGroup.class.getName(), "" + parent.invite.id, "0");
    }
    RejectGroupInviteListener(FriendGroupInviteClickListener parent) {
        super();
        this.parent = parent;
    }
}
