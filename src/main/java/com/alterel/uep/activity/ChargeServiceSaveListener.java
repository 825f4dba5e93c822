/*
 * Saves the charge-service setting after the certification check, refusing with a toast until the
 * monthly consulting price (skuInfo) has been set.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_ServiceChargeSetting;

class ChargeServiceSaveListener implements View.OnClickListener {
	final ChargeServiceSettingActivity activity;
	
	ChargeServiceSaveListener(ChargeServiceSettingActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.checkCertified()) {
			if (this.activity.skuInfo == null) {
				this.activity.showToast("请先设置包月咨询的价格");
			} else {
				this.activity.showProgressDlg();
				this.activity.getContent(Doctor_ServiceChargeSetting.class.getName());
			}
		}
	}

}
