/*
 * Confirm handler for the withdraw button's certification dialog. It opens DoctorLicenseActivity
 * with type LICENSE, reaching the activity through the owning ScoreWithdrawClickListener.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ScoreWithdrawLicenseDialogListener implements DialogInterface.OnClickListener {
    final ScoreWithdrawClickListener parent;

    ScoreWithdrawLicenseDialogListener(ScoreWithdrawClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface v, int w) {
        Intent intent = new Intent(parent.activity, DoctorLicenseActivity.class);
        intent.putExtra("type", "LICENSE");
        parent.activity.startActivity(intent);
    }
}
