/*
 * Starts an account transfer to the tapped user by opening AccountTransferActivity with that
 * user's id under "userId", then closing this screen. If the tapped user is the one stored in
 * SharedDataStore, it shows a toast instead.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.client.api.resp.Api_SESSION_User;
import com.alterel.uep.util.SharedDataStore;

class UserManageItemClickListener implements AdapterView.OnItemClickListener {

	UserManageItemClickListener(SelectUserManageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final Api_SESSION_User m = activity.userAdapter.getUser(position);
		// The comparison is with SharedDataStore's stored user id, and picking oneself leaves this
		// screen open.
		if (m.id != SharedDataStore.getInstance().getUserId()) {
			Intent mIntent = new Intent(activity, AccountTransferActivity.class);
			mIntent.putExtra("userId", m.id);
			activity.startActivity(mIntent);
			activity.finish();
		} else
			activity.showToast("您不能选择您自己");
	}
	
	final SelectUserManageActivity activity;
	
}
