/*
 * Works like AddFriendCallback but for NewFriendActivity: once the invite sender's profile loads,
 * the progress dialog closes and the receipt request is sent either at once or after a warning.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Friend_GetReqReceipt;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendInviteEntity;
import com.alterel.uep.doctor.R;

import bolts.Continuation;
import bolts.Task;

class AddFriendCheckCallback implements Continuation<Api_DOCTOR_DoctorEntity, Void> {
	final NewFriendActivity activity;
	final Api_FRIEND_FriendInviteEntity entity;
	final long reqId;

	AddFriendCheckCallback(NewFriendActivity activity,
			Api_FRIEND_FriendInviteEntity entity, long reqId) {
		this.activity = activity;
		this.entity = entity;
		this.reqId = reqId;
	}

	@Override
	public Void then(Task<Api_DOCTOR_DoctorEntity> task) {
		Api_DOCTOR_DoctorEntity d = task.getResult();
		activity.removeProgressDlg();
		// A status other than 2 shows the unverified-doctor warning and passes this callback to
		// ContinueAddFriendListener, which reads entity and reqId from it to send the same
		// request. A null profile sends nothing.
		if (d != null && d.status != 2) {

			activity.showAlertDlg2("对方还未通过真实医师身份审核，请谨慎交流",
					R.string.dialogtitle, R.string.continue_add,
					new ContinueAddFriendListener(this),
					R.string.cancel, null, false);

		} else if (d != null && d.status == 2) {
			activity.showProgressDlg();
			activity.getContent(Friend_GetReqReceipt.class.getName(),
					entity.id + "", reqId + "");
		}
		return null;
	}
	

}
