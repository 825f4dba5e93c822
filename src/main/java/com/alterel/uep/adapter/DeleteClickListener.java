/*
 * Forwards a tap on a user row's delete button to the adapter's selectListener with that row's
 * user; when no listener is set, the tap does nothing.
 */
package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_SESSION_User;

class DeleteClickListener implements View.OnClickListener {

	final Api_SESSION_User user;
	final UserManageAdapter2 adapter;

	DeleteClickListener(UserManageAdapter2 adapter, Api_SESSION_User user) {
		this.adapter = adapter;
		this.user = user;
	}

	public void onClick(View v) {
		if (adapter.selectListener != null) {
			adapter.selectListener.onSelect(user);
		}
	}

}
