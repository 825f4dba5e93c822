/*
 * Positive-button handler of the uncertified-doctor dialog raised by SubmitConsultClickListener.
 * It opens the doctor license screen with type "LICENSE" through the owner's activity, without
 * asking for a result.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LicenseDialogListener2 implements DialogInterface.OnClickListener {
    final SubmitConsultClickListener owner;

    LicenseDialogListener2(SubmitConsultClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int k) {
        Intent intent = new Intent(owner.activity, DoctorLicenseActivity.class);
        intent.putExtra("type", "LICENSE");
        owner.activity.startActivity(intent);
    }
}
