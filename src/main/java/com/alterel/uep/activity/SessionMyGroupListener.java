/*
 * Click listener that starts MyGroupActivity from the session activity with a plain intent; the
 * session screen stays open underneath.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class SessionMyGroupListener implements View.OnClickListener {

    final SessionActivity activity;

    SessionMyGroupListener(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity, MyGroupActivity.class);
        this.activity.startActivity(i);
    }
}
