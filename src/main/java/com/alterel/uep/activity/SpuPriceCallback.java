/*
 * Pre-fills the price field from the loaded product info, but only when no SKU price exists yet,
 * so an existing price is never overwritten.
 */
package com.alterel.uep.activity;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity;

class SpuPriceCallback implements Continuation {
	final CallServiceSettingActivity activity;
	
	SpuPriceCallback(CallServiceSettingActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public Object then(Task task) {
		return this.handleSpuInfo(task);
	}
	
	public Void handleSpuInfo(Task<Api_PRODUCT_SpuInfoEntity> task) {
		if (this.activity.skuInfo == null) {
			if (this.activity.spuInfo != null) {
				// The price is divided by 100 and truncated, e.g. 5050 becomes 50.
				int proportionPrice = (int) (this.activity.spuInfo.price / 100.0F);
				this.activity.priceEdit.setText("" + proportionPrice);
			}
		}
		return null;
	}
}
