/*
 * Copies the length of the stored remote "new_friend_group_req" record into the local
 * "new_friend_group_req" parameter. It then posts an update to MainTabActivity, MyActivity and
 * CooperationGroupActivity so each is told the value changed. The task returns null as its result.
 */
package com.alterel.uep.activity;

import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.util.RecordInfo;

import java.util.concurrent.Callable;

class FriendGroupInviteCallable implements Callable<Object> {
	final CooperationGroupInviteClickListener parent;
	
	FriendGroupInviteCallable(CooperationGroupInviteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public Object call() {
		RecordInfo record = LocalDataStore.getInstance().getParam("new_friend_group_req_remote", "new_friend_group_req");
		
		// If no remote record is stored, the local value is saved as 0.
		long partLength = 0;
		if(record != null)
			partLength = record.getLength();
		LocalDataStore.getInstance().saveParam("new_friend_group_req", "new_friend_group_req", partLength);
		
		UpdateNotifier.getInstance().postUpdate(MainTabActivity.class.getName(), "new_friend_group_req");
		UpdateNotifier.getInstance().postUpdate(MyActivity.class.getName(), "new_friend_group_req");
		UpdateNotifier.getInstance().postUpdate(CooperationGroupActivity.class.getName(), "new_friend_group_req");
		
		return null;
	}

}
