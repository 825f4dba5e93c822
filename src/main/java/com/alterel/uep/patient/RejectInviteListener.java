/*
 * Reject handler for a session invite dialog, reached through the click listener and its renderer;
 * it requests Session_ApplyReply with the invite id and flag "0", and shows no loading indicator.
 */
package com.alterel.uep.patient;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Session_ApplyReply;

class RejectInviteListener implements DialogInterface.OnClickListener {
    final SessionInviteClickListener parent;
    public void onClick(DialogInterface dialog, int which) {
        parent.renderer.fragment.getContent(Session_ApplyReply.class.getName(), "" + parent.invite.id, "0");
    }
    RejectInviteListener(SessionInviteClickListener parent) {
        super();
        this.parent = parent;
    }
}
