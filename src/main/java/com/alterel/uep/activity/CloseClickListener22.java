/*
 * Click handler that closes the UserManageActivity it holds by calling finish on it.
 */
package com.alterel.uep.activity;

import android.view.View;

class CloseClickListener22 implements View.OnClickListener {
    final UserManageActivity activity;

    CloseClickListener22(UserManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
