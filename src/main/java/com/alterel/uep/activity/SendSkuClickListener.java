/*
 * Sends the consultation's SKU from the detail screen. A tap flagged as a double click is ignored;
 * otherwise the listener shows progress and issues the send-SKU request with no extra arguments.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Product_SendSku;
import com.alterel.uep.util.CommonUtils;

class SendSkuClickListener implements View.OnClickListener {
    final ConsultDetailActivity activity;

    SendSkuClickListener(ConsultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (CommonUtils.isDoubleClick())
            return;
        activity.showProgressDlg();
        activity.getContent(Product_SendSku.class.getName());
    }
}
