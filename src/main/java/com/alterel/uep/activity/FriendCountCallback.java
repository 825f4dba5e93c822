/*
 * Continuation that writes the friend-count label. It puts 好友 in front of the task's string result
 * and sets that text on the doctor_friend_count TextView; for example, "(3)" shows as 好友(3).
 */
package com.alterel.uep.activity;

import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.doctor.R;

class FriendCountCallback implements Continuation {
    private final AddrBookActivityV2 activity;

    FriendCountCallback(AddrBookActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public Object then(Task task) {
        return runCount(task);
    }

    /**
     * This touches a view, so the continuation has to be scheduled on the UI thread.
     */
    public Void runCount(Task<String> task) {
        TextView friendCount = (TextView) activity.findViewById(R.id.doctor_friend_count);
        friendCount.setText("好友" + task.getResult());
        return null;
    }
}
