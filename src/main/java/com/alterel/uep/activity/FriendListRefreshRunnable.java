/*
 * Runnable that shows InvitateFriendListActivity's progress dialog first and then forces a cache
 * refresh of the Doctor_GetFriends data.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Doctor_GetFriends;

class FriendListRefreshRunnable implements Runnable {
	final InvitateFriendListActivity activity;
	
	FriendListRefreshRunnable(InvitateFriendListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.showProgressDlg();
		activity.updateCacheRefresh(Doctor_GetFriends.class.getName());
	}
}
