/*
 * Click listener for the session screen's cancel control; like the back listener, it simply
 * finishes the activity.
 */
package com.alterel.uep.activity;

import android.view.View;

class SessionCancelListener implements View.OnClickListener {

    final SessionActivity activity;

    SessionCancelListener(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
