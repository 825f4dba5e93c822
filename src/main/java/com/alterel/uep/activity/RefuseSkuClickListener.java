/*
 * Refuse counterpart of AcceptSkuClickListener: it shows progress and issues the same
 * accept-or-refuse SKU request, but with argument "2" instead of "1".
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Product_AcceptOrRefusedSku;

class RefuseSkuClickListener implements View.OnClickListener {
    final ConsultDetailActivity activity;

    RefuseSkuClickListener(ConsultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showProgressDlg();
        activity.getContent(Product_AcceptOrRefusedSku.class.getName(), "2");
    }
}
