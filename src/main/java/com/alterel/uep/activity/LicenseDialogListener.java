/*
 * Confirm action of the verification dialog shown by ChargeServiceClickListener. It opens
 * DoctorLicenseActivity with type LICENSE from the owner's session detail activity, the same
 * intent LicenseConfirmListener builds.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LicenseDialogListener implements DialogInterface.OnClickListener {
    final ChargeServiceClickListener owner;

    LicenseDialogListener(ChargeServiceClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(owner.activity, DoctorLicenseActivity.class);
        intent.putExtra("type", "LICENSE");
        owner.activity.startActivity(intent);
    }
}
