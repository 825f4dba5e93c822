/*
 * Accept handler for a cooperation-group invite dialog: it shows the loading indicator, then
 * requests Friend_ReplyJoinGroup with the invite id and flag "1", where the matching reject
 * handler sends "0".
 */
package com.alterel.uep.patient;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Friend_ReplyJoinGroup;

class AcceptGroupInviteListener implements DialogInterface.OnClickListener {
    final FriendGroupInviteClickListener parent;
    public void onClick(DialogInterface dialog, int which) {
        parent.fragment.showLoading();
        parent.fragment.getContent(Friend_ReplyJoinGroup.class.getName(), "" + parent.invite.id, "1");
    }
    AcceptGroupInviteListener(FriendGroupInviteClickListener parent) {
        super();
        this.parent = parent;
    }
}
