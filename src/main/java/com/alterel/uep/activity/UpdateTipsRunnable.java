/*
 * Refreshes NewFriendActivity's invite adapter from a finished request, then toggles the tips
 * view. The view is hidden when the response holds at least one invite and shown when the response
 * or its list is null or empty. The response is cast, so the request must carry an
 * Api_FRIEND_FriendInviteEntity_ArrayResp.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendInviteEntity_ArrayResp;
import com.alterel.uep.doctor.R;

class UpdateTipsRunnable implements Runnable {

	final NewFriendActivity activity;
	final BaseRequest request;

	UpdateTipsRunnable(NewFriendActivity activity, BaseRequest request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public void run() {
		activity.inviteAdapter.updateFromRequest(request);
		Api_FRIEND_FriendInviteEntity_ArrayResp result = (Api_FRIEND_FriendInviteEntity_ArrayResp) request
				.getResponse();
		if (result != null
				&& (result.value != null && result.value.size() > 0)) {
			activity.findViewById(R.id.tips_view).setVisibility(
					View.GONE);
		} else {
			activity.findViewById(R.id.tips_view).setVisibility(
					View.VISIBLE);
		}
	}

}
