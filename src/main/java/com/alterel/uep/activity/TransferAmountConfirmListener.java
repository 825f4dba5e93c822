/*
 * Dialog confirm handler that shows the activity's progress dialog and asks it to fetch content
 * for a Friend_GroupTransferIntegral request, reaching the activity through the stored
 * TransferAmountClickListener.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Friend_GroupTransferIntegral;

class TransferAmountConfirmListener implements DialogInterface.OnClickListener {
    private final int amount;
    private final TransferAmountClickListener clickListener;

    TransferAmountConfirmListener(TransferAmountClickListener clickListener, int amount) {
        this.clickListener = clickListener;
        this.amount = amount;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        clickListener.activity.showProgressDlg();
        // The amount is sent as a decimal string, so 50 becomes "50". The which argument is
        // ignored, so any button bound to this listener confirms.
        clickListener.activity.getContent(Friend_GroupTransferIntegral.class.getName(), amount + "");
    }
}
