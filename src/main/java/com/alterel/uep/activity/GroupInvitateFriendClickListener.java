/*
 * Click handler that opens InvitateFriendListActivity and then stores the current time in
 * milliseconds under the new_group_friend key and param in LocalDataStore, recording when this
 * invite action happened.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.data.LocalDataStore;

/**
 * 邀请好友到我的临床小组监听
 */
class GroupInvitateFriendClickListener implements View.OnClickListener {
    private final MyGroupActivity activity;

    GroupInvitateFriendClickListener(MyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, InvitateFriendListActivity.class);
        activity.startActivity(intent);
        //记录操作时间
        LocalDataStore.getInstance().saveParam("new_group_friend", "new_group_friend", System.currentTimeMillis());
    }
}
