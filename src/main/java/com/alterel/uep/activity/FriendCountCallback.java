package com.alterel.uep.activity;

import android.widget.TextView;

import a.j;
import a.k;

import com.alterel.uep.doctor.R;

/**
 * Task callback that writes the friend count label.
 */
class FriendCountCallback implements j {
    private final AddrBookActivityV2 activity;

    FriendCountCallback(AddrBookActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public Object a(k task) {
        return runCount(task);
    }

    public Void runCount(k<String> task) {
        TextView friendCount = (TextView) activity.findViewById(R.id.doctor_friend_count);
        // The count text already carries parentheses, or is empty when no data exists.
        friendCount.setText("好友" + task.c());
        return null;
    }
}
