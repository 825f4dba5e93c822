/*
 * Validates and submits the call-service settings: with charging on it needs a positive price and
 * loaded product info before sending the SKU update; with charging off it sends the
 * telephone-consulting setting.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_TelephoneConsultingSet;
import com.alterel.uep.client.api.request.Product_AddOrUpdateSku;
import com.alterel.uep.util.CommonUtils;

class CallServiceSaveClickListener implements View.OnClickListener {
	final CallServiceSettingActivity activity;
	
	CallServiceSaveClickListener(CallServiceSettingActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onClick(View v) {
		if (CommonUtils.isDoubleClick())
			return;
		
		// Empty or non-numeric text falls back to 0, e.g. "abc" gives 0 and triggers the price
		// prompt when charging is on.
		int fee = CommonUtils.toInt(this.activity.priceEdit.getText().toString(), 0);
		if (this.activity.switchBtn.isChecked()) {
			if (fee <= 0) {
				this.activity.showToast("您开启了收费模式，请设置服务价格");
			} else {
				// Without product info the save cannot go ahead, so it asks the activity to reload
				// prices and tells the user to retry.
				if (this.activity.spuInfo == null) {
					this.activity.loadSkuPrice();
					this.activity.showToast("请求失败，请稍后重试");
				} else {
					this.activity.showProgressDlg();
					this.activity.getContent(Product_AddOrUpdateSku.class.getName());
				}
			}
		
		} else {
			this.activity.showProgressDlg();
			this.activity.getContent(Doctor_TelephoneConsultingSet.class.getName());
		}
	}

}
