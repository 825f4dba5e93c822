/*
 * A click listener that finishes the AddBankCardActivity it was built with, closing that screen.
 */
package com.alterel.uep.activity;

import android.view.View;

class CloseActivityListener implements View.OnClickListener {
    final AddBankCardActivity activity;

    CloseActivityListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
