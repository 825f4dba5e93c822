/*
 * Validates the monthly price field before submitting an SKU add-or-update request; empty text and
 * non-positive values each get their own toast.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Product_AddOrUpdateSku;
import com.alterel.uep.util.CommonUtils;

class ChargeMonthSaveListener implements View.OnClickListener {
	final ChargeMonthSettingActivity activity;
	
	ChargeMonthSaveListener(ChargeMonthSettingActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onClick(View v) {
		if (CommonUtils.isEmpty(this.activity.priceEdit.getText().toString())) {
			this.activity.showToast("请填写价格");
		} else {
			// Non-numeric text parses to 0, so input such as "x" or "-5" reaches the
			// must-be-greater-than-zero toast instead of the request.
			int price = CommonUtils.toInt(this.activity.priceEdit.getText().toString(), 0);
			if (price <= 0) {
				this.activity.showToast("价格必须大于0");
			} else {
				this.activity.showProgressDlg();
				this.activity.getContent(Product_AddOrUpdateSku.class.getName());
			}
		}
	}

}
