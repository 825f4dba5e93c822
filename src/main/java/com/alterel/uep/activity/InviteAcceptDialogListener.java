/*
 * Dialog accept handler for one invite: asks the session activity to run the Session_ApplyReply
 * request with the invite id as a string and the reply value "1".
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Session_ApplyReply;

class InviteAcceptDialogListener implements DialogInterface.OnClickListener {

    final InviteAcceptClickListener parent;

    InviteAcceptDialogListener(InviteAcceptClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // The reject handler sends the same request and differs only in this last argument, "0".
        this.parent.parent.activity.getContent(
                Session_ApplyReply.class.getName(), this.parent.session.id
                        + "", "1");
    }
}
