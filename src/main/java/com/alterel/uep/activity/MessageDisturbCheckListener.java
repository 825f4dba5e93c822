/*
 * Keeps the activity's messageDisturbValue in step with the do-not-disturb switch, writing 0 when
 * checked and 1 when unchecked. SessionRefreshRunnable2 uses the same mapping when it sets the
 * switch from a session.
 */
package com.alterel.uep.activity;

import android.widget.CompoundButton;

class MessageDisturbCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SessionDetailActivity activity;

    MessageDisturbCheckListener(SessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.messageDisturbValue = 0;
        } else {
            activity.messageDisturbValue = 1;
        }
    }
}
