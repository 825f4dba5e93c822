/*
 * Confirm-button handler of the customer-service dialog; it reaches the chat activity through its
 * owning click listener and asks it to fetch the telephone.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

class CallServiceConfirmListener implements DialogInterface.OnClickListener {
    final CallServiceClickListener owner;

    CallServiceConfirmListener(CallServiceClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int k) {
        owner.activity.fetchTelephone();
    }
}
