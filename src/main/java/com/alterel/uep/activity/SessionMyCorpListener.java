/*
 * Click listener that starts MyCorpActivity from the session activity with a plain intent, leaving
 * the session screen open beneath it.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class SessionMyCorpListener implements View.OnClickListener {

    final SessionActivity activity;

    SessionMyCorpListener(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity, MyCorpActivity.class);
        this.activity.startActivity(i);
    }
}
