/*
 * Opens the find-password screen when tapped. A tap that the common utility flags as a double
 * click opens nothing.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.util.CommonUtils;

class LoginFindPwdListener
        implements View.OnClickListener {
    final LoginActivity activity;

    LoginFindPwdListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.isDoubleClick()) {
            activity.startActivity(new Intent(activity, FindPwdActivity.class));
        }
    }
}
