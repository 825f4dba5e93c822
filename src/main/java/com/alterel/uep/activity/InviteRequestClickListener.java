/*
 * Opens DoctorDetailActivity for one pending group invite. It passes the inviter's id, the
 * invite's request id, an "invitate_req" action type and a ready-made title.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_FRIEND_FriendInviteEntity;

class InviteRequestClickListener implements View.OnClickListener {
	final InvitateFriendListActivity activity;
	final Api_FRIEND_FriendInviteEntity invite;
	
	InviteRequestClickListener(InvitateFriendListActivity activity, Api_FRIEND_FriendInviteEntity invite){
		this.activity = activity;
		this.invite = invite;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, DoctorDetailActivity.class);
		intent.putExtra("id", invite.reqFriendId);
		intent.putExtra("actionType", "invitate_req");
		// The title is the inviter's name followed by a fixed Chinese suffix.
		intent.putExtra("name", invite.reqName + "邀请您加入临床小组");
		intent.putExtra("requestId", invite.id);
		activity.startActivity(intent);
	}
}
