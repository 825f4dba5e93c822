/*
 * Confirm handler of the dialog warning that some doctor fees are unset. It proceeds anyway,
 * showing progress and issuing the add-custom-SKU request through the submitting listener's
 * activity.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Product_AddCustomSku;

class PriceWarningConfirmListener implements DialogInterface.OnClickListener {
    final SubmitConsultClickListener owner;

    PriceWarningConfirmListener(SubmitConsultClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int k) {
        owner.activity.showProgressDlg();
        owner.activity.getContent(Product_AddCustomSku.class.getName());
    }
}
