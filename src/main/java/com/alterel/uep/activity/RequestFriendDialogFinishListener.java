/*
 * Dialog button handler that finishes the friend request screen; the dialog and button arguments
 * are ignored.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

class RequestFriendDialogFinishListener implements DialogInterface.OnClickListener {

	final RequestFriendActivity activity;

	RequestFriendDialogFinishListener(RequestFriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		activity.finish();
	}
}
