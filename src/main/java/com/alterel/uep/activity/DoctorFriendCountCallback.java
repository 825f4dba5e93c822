/*
 * Shows the text result of a bolts Task in the doctor_friend_count view, making the view visible
 * before setting the text.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.doctor.R;

class DoctorFriendCountCallback implements Continuation {

    final DoctorDetailActivity activity;

    /**
     * @param activity  DoctorDetailActivity
     */
    DoctorFriendCountCallback(DoctorDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public Object then(final Task task) {

        return showFriendCount(task);
    }
    /**
     * It touches views, so the continuation must run on the UI thread; returning null fills the
     * Void result.
     */
    public Void showFriendCount(final Task<String> task) {
        TextView friendText = (TextView) activity.findViewById(R.id.doctor_friend_count);
        friendText.setVisibility(View.VISIBLE);
        friendText.setText(task.getResult());
        return null;
    }
}
