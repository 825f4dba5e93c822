/*
 * Handles swipe-menu taps in NewFriendActivity's invite list: the delete item at index 0 sends
 * Friend_GetReqReceipt for that row's invite.
 */
package com.alterel.uep.activity;

import android.util.Log;

import com.alterel.uep.client.api.request.Friend_GetReqReceipt;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendInviteEntity;
import com.alterel.uep.view.swipemenulistview.SwipeMenu;

class DeleteMenuItemListener implements com.alterel.uep.view.swipemenulistview.OnMenuItemClickListener{
	
	final NewFriendActivity activity;
	DeleteMenuItemListener(NewFriendActivity activity){
		this.activity=activity;
	}

	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int idx) {
		Log.i("myfile",
				String.format("%d - %d", position,
						idx));
		switch (idx) {
		case 0:
			Api_FRIEND_FriendInviteEntity entity = activity.inviteAdapter
					.getInvite(position);
			
			// Sends the same request as the add paths but with request id "0", and without showing
			// a progress dialog. Indexes other than 0 do nothing.
			activity.getContent(
					Friend_GetReqReceipt.class
							.getName(),
					entity.id
							+ "",
					"0");
			break;
		}

	}

}
