/*
 * Continue button for AddFriendCheckCallback's unverified-doctor warning: it shows progress and
 * sends Friend_GetReqReceipt with the invite id and request id read from that callback.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Friend_GetReqReceipt;

class ContinueAddFriendListener implements
		DialogInterface.OnClickListener {
	final AddFriendCheckCallback owner;
	

	ContinueAddFriendListener(AddFriendCheckCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int k) {
		owner.activity.showProgressDlg();
		owner.activity
				.getContent(
						Friend_GetReqReceipt.class.getName(),
						owner.entity.id + "",
						owner.reqId + "");
	}

}
