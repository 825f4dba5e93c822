/*
 * Opens the new-friend screen when the add-friend view is tapped, then writes a value under the
 * "new_friend_item" key of LocalDataStore: the remark of a stored remote record when one exists,
 * otherwise the current time in milliseconds.
 */
package com.alterel.uep.patient;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.NewFriendActivity;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.util.RecordInfo;

class AddFriendClickListener implements View.OnClickListener {
    AddFriendClickListener(FriendFragment fragment) {
        this.fragment = fragment;
    }

    final FriendFragment fragment;
    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), NewFriendActivity.class));
        RecordInfo remote = LocalDataStore.getInstance().getParam(
                "new_friend_item_remote", "new_friend_item");
        // When there is no remote record, the timestamp fallback still gives the key a value.
        if (remote != null) {
            LocalDataStore.getInstance().saveParam("new_friend_item",
                    "new_friend_item", remote.getRemark());
        } else {
            LocalDataStore.getInstance().saveParam("new_friend_item",
                    "new_friend_item", System.currentTimeMillis());
        }
    }
}
