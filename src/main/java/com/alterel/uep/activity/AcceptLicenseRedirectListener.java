/*
 * Dialog button handler that opens DoctorLicenseActivity with the extra "type" set to "LICENSE",
 * using the activity held by the RequestAcceptClickListener that created it.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.content.Intent;

class AcceptLicenseRedirectListener implements DialogInterface.OnClickListener {

    final RequestAcceptClickListener outer;

    AcceptLicenseRedirectListener(RequestAcceptClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog,int which){
        // The screen is started with startActivity, not for a result, so nothing comes back to the
        // detail screen.
        Intent intent = new Intent(outer.activity, DoctorLicenseActivity.class);
        intent.putExtra("type", "LICENSE");

        outer.activity.startActivity(intent);
    }
}
