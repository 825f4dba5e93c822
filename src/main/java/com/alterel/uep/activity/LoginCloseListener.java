/*
 * Finishes the login activity when its close button is tapped, with no other cleanup.
 */
package com.alterel.uep.activity;

import android.view.View;

/**
 * Tap close button
 */

class LoginCloseListener
        implements View.OnClickListener {
    final LoginActivity activity;

    LoginCloseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
