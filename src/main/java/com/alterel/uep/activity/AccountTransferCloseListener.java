/*
 * Click handler that closes the AccountTransferActivity it was built with by calling finish() on
 * it, whichever view was clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

class AccountTransferCloseListener implements View.OnClickListener {
    final AccountTransferActivity activity;

    AccountTransferCloseListener(AccountTransferActivity accountTransferActivity) {
        this.activity = accountTransferActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
