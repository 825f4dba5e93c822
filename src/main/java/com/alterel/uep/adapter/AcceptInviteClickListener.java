/*
 * Click handler for an invite row's accept button: it passes that row's invite, with the constant
 * 1L, to the adapter's action listener.
 */
package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_FRIEND_FriendInviteEntity;

class AcceptInviteClickListener implements View.OnClickListener {
	final FriendInviteAdapter outer;
	final Api_FRIEND_FriendInviteEntity entity;

	AcceptInviteClickListener(FriendInviteAdapter outer,
			Api_FRIEND_FriendInviteEntity entity) {
		this.outer = outer;
		this.entity = entity;
	}

	@Override
	public void onClick(View arg0) {
		outer.dialog.onAccept(entity, 1L);
	}
}
