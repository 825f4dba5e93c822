/*
 * Answers a session invite from its dialog by issuing the apply-reply request with the invite's
 * session id and "1".
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Session_ApplyReply;

class AcceptInviteListener implements DialogInterface.OnClickListener {
	final InviteClickListener parent;
	
	AcceptInviteListener(InviteClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		// Reaches the activity through InviteClickListener and its InviteListRunnable;
		// RejectInviteListener sends the same request with "0".
		parent.parent.activity.getContent(
				Session_ApplyReply.class.getName(),
				"" + parent.session.id, "1");

	}
}
