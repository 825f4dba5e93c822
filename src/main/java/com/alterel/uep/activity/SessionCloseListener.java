/*
 * Click listener that finishes the session activity on any click, the same action as the back and
 * cancel listeners.
 */
package com.alterel.uep.activity;

import android.view.View;

class SessionCloseListener implements View.OnClickListener {

    final SessionActivity activity;

    SessionCloseListener(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.finish();
    }
}
