/*
 * Handles a dialog button: it shows a progress dialog, then asks the activity to run the
 * request-receipt request with the parent's entity id and reqId, both as strings.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Friend_GetReqReceipt;

class ReqReceiptDialogListener implements DialogInterface.OnClickListener {
	final AddFriendCallback parent;
	
	ReqReceiptDialogListener(AddFriendCallback parent){
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.showProgressDlg();
		parent.activity.getContent(Friend_GetReqReceipt.class.getName()
				, ""+parent.entity.id, "" + parent.reqId);
	}
}
