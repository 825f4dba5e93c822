/*
 * Hides the soft keyboard, through the login activity, whenever the attached view is tapped.
 */
package com.alterel.uep.activity;

import android.view.View;

class LoginHideKeyboardListener
        implements View.OnClickListener {
    final LoginActivity activity;

    LoginHideKeyboardListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideSoftInput();
    }
}
