/*
 * Confirm handler for the find-friend certification dialog. It opens DoctorLicenseActivity with
 * type LICENSE, reaching the activity through the owning ScoreFriendClickListener.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ScoreFriendLicenseDialogListener implements DialogInterface.OnClickListener {
    final ScoreFriendClickListener parent;

    ScoreFriendLicenseDialogListener(ScoreFriendClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface v, int w) {
        Intent intent = new Intent(parent.activity, DoctorLicenseActivity.class);
        intent.putExtra("type", "LICENSE");
        parent.activity.startActivity(intent);
    }
}
