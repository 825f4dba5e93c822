/*
 * Background step that fetches SPU info through OrderService.getSpuInfo(6) and stores it on the
 * activity; it returns null, so the data reaches later steps only through activity.spuInfo.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity;
import com.alterel.uep.cache.OrderService;

import java.util.concurrent.Callable;

class SpuInfoLoader2 implements Callable {
	final CallServiceSettingActivity activity;
	
	SpuInfoLoader2(CallServiceSettingActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public Object call() throws Exception {
		return loadSpuInfo();
	}
	
	public Api_PRODUCT_SpuInfoEntity loadSpuInfo() {
		Api_PRODUCT_SpuInfoEntity spuInfo = OrderService.getInstance().getSpuInfo(6);
		// A null fetch leaves any earlier spuInfo in place instead of clearing it.
		if (spuInfo != null)
			this.activity.spuInfo = spuInfo;
		return null;
	}

}
