/*
 * Sends the add-or-update product request from the question screen once the price field parses to
 * a positive whole number; a repeated quick tap is ignored.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Product_AddOrUpdateSku;
import com.alterel.uep.util.CommonUtils;

class SubmitSkuClickListener implements View.OnClickListener {
    final PatientQuestionActivity activity;

    SubmitSkuClickListener(PatientQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!CommonUtils.isDoubleClick())
            if (CommonUtils.toInt(activity.priceInput.getText().toString(), 0) > 0) {
                activity.showProgressDlg();
                activity.getContent(Product_AddOrUpdateSku.class.getName());
            } else {
                activity.showToast("价格必须大于0");
            }
    }
}
