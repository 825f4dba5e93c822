package com.alterel.uep.activity;

import android.content.DialogInterface;

/**
 * Confirms a message of the bank card screen, closing the screen when asked to.
 */
class AddBankCardDialogListener implements DialogInterface.OnClickListener {
    final AddBankCardActivity activity;
    final boolean finish;

    AddBankCardDialogListener(AddBankCardActivity activity, boolean finish) {
        this.activity = activity;
        this.finish = finish;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only a message built with finish closes the screen; others just dismiss the dialog.
        if (finish) {
            activity.finish();
        }
    }
}
