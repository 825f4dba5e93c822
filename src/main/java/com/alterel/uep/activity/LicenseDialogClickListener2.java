/*
 * A dialog button handler that opens DoctorLicenseActivity with the extra type set to LICENSE. It
 * ignores the button index, so every button it is attached to does the same.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LicenseDialogClickListener2 implements DialogInterface.OnClickListener {

    LicenseDialogClickListener2(ChatListActivity activity) {
        this.activity = activity;
    }

    final ChatListActivity activity;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(activity, DoctorLicenseActivity.class);
        intent.putExtra("type", "LICENSE");
        activity.startActivity(intent);
    }
}
