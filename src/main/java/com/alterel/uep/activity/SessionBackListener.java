/*
 * Click listener for the session screen's back control; any click finishes the session activity.
 */
package com.alterel.uep.activity;

import android.view.View;

class SessionBackListener implements View.OnClickListener {

    final SessionActivity activity;

    SessionBackListener(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
