/*
 * Click listener that opens PublicSearchActivity from the session activity with an intent carrying
 * no extras; the session screen is not finished.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class SessionPublicSearchListener implements View.OnClickListener {

    final SessionActivity activity;

    SessionPublicSearchListener(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, PublicSearchActivity.class);
        this.activity.startActivity(intent);
    }
}
