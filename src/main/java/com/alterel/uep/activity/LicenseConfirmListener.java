/*
 * Confirm action of the unverified-doctor dialog raised by AddFriendClickListener. It opens
 * DoctorLicenseActivity with type LICENSE through the owner's activity, whichever dialog or button
 * triggered it.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LicenseConfirmListener implements DialogInterface.OnClickListener {
    final AddFriendClickListener owner;

    LicenseConfirmListener(AddFriendClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(owner.activity, DoctorLicenseActivity.class);
        intent.putExtra("type", "LICENSE");
        owner.activity.startActivity(intent);
    }
}
