/*
 * Copies the length stored under the remote new_friend_group_req key into the local key in
 * LocalDataStore, then posts an update for that key to MainTabActivity, MyActivity and
 * CooperationGroupActivity.
 */
package com.alterel.uep.activity;

import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.util.RecordInfo;

import java.util.concurrent.Callable;

class CooperationInviteRequestCallable implements Callable<Object> {
    final CooperationInviteRequestActivity activity;

    CooperationInviteRequestCallable(CooperationInviteRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        RecordInfo info = LocalDataStore.getInstance().getParam("new_friend_group_req_remote", "new_friend_group_req");
        // With no remote record, the local value is set to 0.
        long remote = info != null ? info.getLength() : 0L;
        LocalDataStore.getInstance().saveParam("new_friend_group_req", "new_friend_group_req", Long.valueOf(remote));
        // Each notice is addressed by the target activity's class name, and the callable always
        // returns null.
        UpdateNotifier.getInstance().postUpdate(MainTabActivity.class.getName(), "new_friend_group_req");
        UpdateNotifier.getInstance().postUpdate(MyActivity.class.getName(), "new_friend_group_req");
        UpdateNotifier.getInstance().postUpdate(CooperationGroupActivity.class.getName(), "new_friend_group_req");
        return null;
    }
}
