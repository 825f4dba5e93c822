/*
 * Confirm handler for the exchange button's certification dialog. It opens DoctorLicenseActivity
 * with type LICENSE, reaching the activity through the owning ScoreExchangeClickListener.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ScoreExchangeLicenseDialogListener implements DialogInterface.OnClickListener {
    final ScoreExchangeClickListener parent;

    ScoreExchangeLicenseDialogListener(ScoreExchangeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface v, int w) {
        Intent intent = new Intent(parent.activity, DoctorLicenseActivity.class);
        intent.putExtra("type", "LICENSE");
        parent.activity.startActivity(intent);
    }
}
