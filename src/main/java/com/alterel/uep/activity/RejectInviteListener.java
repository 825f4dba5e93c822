/*
 * Declines a session invite from its dialog by issuing the apply-reply request with the invite's
 * session id and "0".
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Session_ApplyReply;

class RejectInviteListener implements DialogInterface.OnClickListener {
	final InviteClickListener parent;
	
	RejectInviteListener(InviteClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		// Reaches the activity through InviteClickListener and its InviteListRunnable;
		// AcceptInviteListener sends "1" instead.
		parent.parent.activity.getContent(
				Session_ApplyReply.class.getName(),
				"" + parent.session.id, "0");
	}
}
