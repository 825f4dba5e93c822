/*
 * Confirm handler of the normal send dialog, shown when every doctor fee is set. It shows progress
 * and issues the same add-custom-SKU request as PriceWarningConfirmListener.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Product_AddCustomSku;

class ServiceConfirmListener implements DialogInterface.OnClickListener {
    final SubmitConsultClickListener owner;

    ServiceConfirmListener(SubmitConsultClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        owner.activity.showProgressDlg();
        owner.activity.getContent(Product_AddCustomSku.class.getName());
    }
}
