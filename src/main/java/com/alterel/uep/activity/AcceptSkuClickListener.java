/*
 * Handles a tap on the consultation detail screen by showing a progress dialog and then issuing
 * the accept-or-refuse SKU request with argument "1".
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Product_AcceptOrRefusedSku;

class AcceptSkuClickListener implements View.OnClickListener {
    final ConsultDetailActivity activity;

    AcceptSkuClickListener(ConsultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showProgressDlg();
        activity.getContent(Product_AcceptOrRefusedSku.class.getName(), "1");
    }
}
