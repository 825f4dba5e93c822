/*
 * Confirm handler of the prompt shown when isSeniorDoctor is false; it opens DoctorLicenseActivity
 * with "type" set to "LICENSE" from the RequestAcceptClickListener's activity.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.content.Intent;

class RequestLicenseRedirectListener implements DialogInterface.OnClickListener {

    final RequestAcceptClickListener outer;

    RequestLicenseRedirectListener(RequestAcceptClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog,int which){
        Intent intent = new Intent(outer.activity, DoctorLicenseActivity.class);
        intent.putExtra("type", "LICENSE");

        // Started without a request code, so returning from it does not repeat the acceptance.
        outer.activity.startActivity(intent);
    }
}
