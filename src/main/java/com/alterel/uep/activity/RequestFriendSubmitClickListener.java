/*
 * Sends a friend-related request from the request screen in one of three modes. In cooperation
 * mode every listed doctor id is collected and a group-join invite is sent; when a single doctor's
 * JSON is present, a direct friend request carries that doctor's id and the typed message;
 * otherwise a bulk invite goes to listed doctors who are not yet friends. Each path first logs an
 * analytics event and shows a progress dialog.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.api.request.Friend_BulkFriendInvite;
import com.alterel.uep.client.api.request.Friend_InviteUsersJoinGroup;
import com.alterel.uep.client.api.request.Friend_Request;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity;
import com.alterel.uep.doctor.R;

class RequestFriendSubmitClickListener implements View.OnClickListener {

	final RequestFriendActivity activity;
	final Api_DOCTOR_DoctorBasicEntity entity;

	RequestFriendSubmitClickListener(RequestFriendActivity activity, Api_DOCTOR_DoctorBasicEntity entity) {
		this.activity = activity;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		AnalyticsManager.getInstance().event(activity, "add_friend");
		activity.showProgressDlg(R.string.submiting);
		if("cooperation".equals(activity.actionType)) {
			for (int i = 0; i < activity.doctorList.size(); i++) {
				// Each list value is rounded to a whole number and parsed as a long id, so 1234.0
				// becomes 1234.
				long doctorId = Long.valueOf(String.valueOf(Math.round(activity.doctorList.get(i))));
				activity.selectedUserIds.add(doctorId);
			}
			activity.getContent(Friend_InviteUsersJoinGroup.class.getName());
		} else if (activity.doctorJson != null) {
			activity.getContent(Friend_Request.class.getName(), entity.id + "", activity.messageEdit.getText().toString());
		} else {
			for (int i = 0; i < activity.doctorList.size(); i++) {
				// After the loop, requestType holds the last index, one less than the list size.
				activity.requestType = i;
				long doctorId = Long.valueOf(String.valueOf(Math.round(activity.doctorList.get(i))));
				// Doctors who are already friends are left out of selectedUserIds.
				if (!DoctorService.getInstance().isFriend(doctorId)) {
					activity.selectedUserIds.add(doctorId);
				}
			}
			activity.getContent(Friend_BulkFriendInvite.class.getName(), activity.messageEdit.getText().toString());
		}
	}
}
