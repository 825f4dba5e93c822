/*
 * Marks cooperation-group requests as seen by copying the remote count into the local key, then
 * asks three screens to refresh that badge.
 */
package com.alterel.uep.patient;

import com.alterel.uep.activity.CooperationGroupActivity;
import com.alterel.uep.activity.MainTabActivity;
import com.alterel.uep.activity.MyActivity;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.util.RecordInfo;

import java.util.concurrent.Callable;

class ClearNewFlagsTask implements Callable<Object> {
    public Object call() {
        // Starts at 0, so a missing remote record stores 0 locally.
        long value = 0;
        RecordInfo recordInfo = LocalDataStore.getInstance().getParam("new_friend_group_req_remote", "new_friend_group_req");
        if (recordInfo != null) {
            value = recordInfo.getLength();
        }
        // Saved before the updates are posted, so any screen that rereads this key on update sees
        // the new value.
        LocalDataStore.getInstance().saveParam("new_friend_group_req", "new_friend_group_req", value);
        UpdateNotifier.getInstance().postUpdate(MainTabActivity.class.getName(), "new_friend_group_req");
        UpdateNotifier.getInstance().postUpdate(MyActivity.class.getName(), "new_friend_group_req");
        UpdateNotifier.getInstance().postUpdate(CooperationGroupActivity.class.getName(), "new_friend_group_req");
        // The callable carries no result.
        return null;
    }
    final SessionListFragment fragment;
    ClearNewFlagsTask(SessionListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
