/*
 * Click handler that copies the id of every user in the activity's groupAdapter into a long array
 * and opens SendLetterActivity with it as userIds. When the list is null or empty, it shows a
 * toast instead and opens no screen.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;

import java.util.List;

/**
 * 群发私信
 */
class GroupSendLetterClickListener implements View.OnClickListener {
    private final MyGroupActivity activity;

    GroupSendLetterClickListener(MyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<Api_DOCTOR_User> friends = activity.groupAdapter.getUsers();
        if (friends != null && friends.size() > 0) {
            // The array has the list's size, so index i holds the id of the i-th member in adapter
            // order.
            long[] userIds = new long[friends.size()];
            for (int i = 0; i < friends.size(); i++) {
                userIds[i] = friends.get(i).id;
            }
            Intent intent = new Intent(activity, SendLetterActivity.class);
            intent.putExtra("userIds", userIds);
            activity.startActivity(intent);
        } else {
            activity.showToast("临床小组没有成员");
        }
    }
}
