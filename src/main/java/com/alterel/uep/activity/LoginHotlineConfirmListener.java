/*
 * Confirm button of the hotline dialog. It reaches the login activity through the hotline listener
 * that built it and asks that activity to request permissions.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

class LoginHotlineConfirmListener
        implements DialogInterface.OnClickListener {
    final LoginHotlineListener owner;

    LoginHotlineConfirmListener(LoginHotlineListener hotlinelistener) {
        owner = hotlinelistener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.requestPermissions();
    }
}
