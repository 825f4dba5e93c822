/*
 * Opens AddFriendActivity on click, then records a local "new_friend_item" value. That value is
 * the remark of the stored remote record when there is one, otherwise the current time in
 * milliseconds.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.util.RecordInfo;

class AddrBookAddFriendClickListener implements View.OnClickListener {
    private final AddrBookActivity activity;

    AddrBookAddFriendClickListener(AddrBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AddFriendActivity.class));

        // A null record means no remote value was saved, so the clock time is stored instead.
        RecordInfo record = LocalDataStore.getInstance().getParam("new_friend_item_remote", "new_friend_item");
        if(record != null) {
            LocalDataStore.getInstance().saveParam("new_friend_item", "new_friend_item", record.getRemark());
        } else {
            LocalDataStore.getInstance().saveParam("new_friend_item", "new_friend_item", System.currentTimeMillis());
        }
    }
}
