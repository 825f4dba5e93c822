/*
 * Click listener that clears the session activity's search field by setting its text to an empty
 * string.
 */
package com.alterel.uep.activity;

import android.view.View;

class SessionClearInputListener implements View.OnClickListener {

    final SessionActivity activity;

    SessionClearInputListener(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.searchEdit.setText("");
    }
}
