/*
 * Handles the doctor profile loaded for a friend invite on AddFriendActivity: it closes the
 * progress dialog, then either warns first or sends the Friend_GetReqReceipt request at once,
 * depending on the profile's status.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Friend_GetReqReceipt;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendInviteEntity;
import com.alterel.uep.doctor.R;

import bolts.Continuation;
import bolts.Task;

class AddFriendCallback implements
		Continuation<Api_DOCTOR_DoctorEntity, Void> {
	final AddFriendActivity activity;
	final Api_FRIEND_FriendInviteEntity entity;
	final long reqId;

	AddFriendCallback(AddFriendActivity activity,
			Api_FRIEND_FriendInviteEntity entity, long reqId) {
		this.activity = activity;
		this.entity = entity;
		this.reqId = reqId;
	}

	@Override
	public Void then(
			Task<Api_DOCTOR_DoctorEntity> task) {
		Api_DOCTOR_DoctorEntity d = task
				.getResult();
		activity.removeProgressDlg();
		// Status 2 sends the request straight away. Any other status shows a warning that the
		// other side has not passed real-doctor review, with ReqReceiptDialogListener on the
		// continue_add button and nothing on cancel. A null profile matches neither branch, so
		// only the dialog is removed.
		if (d != null && d.status != 2) {

			activity.showAlertDlg2(
					"对方还未通过真实医师身份审核，请谨慎交流",
					R.string.dialogtitle,
					R.string.continue_add,
					new ReqReceiptDialogListener(this),
					R.string.cancel, null, false);

		} else if (d != null && d.status == 2) {
			activity.showProgressDlg();
			activity.getContent(
					Friend_GetReqReceipt.class
							.getName(),
					entity.id + "",
					reqId + "");
		}
		return null;
	}
}
