/*
 * Starts a login attempt when the login button is tapped, but skips any tap the common utility
 * flags as a double click.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.util.CommonUtils;

/**
 * Tap login button
 */

class LoginNetworkCheckListener
        implements View.OnClickListener {
    final LoginActivity activity;

    LoginNetworkCheckListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.isDoubleClick()) {
            activity.attemptLogin();
        }
    }
}
