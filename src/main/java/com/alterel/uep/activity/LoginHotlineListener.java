/*
 * Shows a confirmation dialog offering to dial the customer-service line directly. Confirming
 * hands off to a permission request, and the cancel button has no handler.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class LoginHotlineListener
        implements View.OnClickListener {
    final LoginActivity activity;

    LoginHotlineListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showAlertDlg2("直接拨通客服电话",
                0,
                R.string.cancel, null,
                R.string.confirm, new LoginHotlineConfirmListener(this),
                false);
    }
}
