/*
 * Background loader that fetches the SPU list from OrderService and stores it on activity.spuList,
 * where SpuDetailCallback reads it. It also returns the list as the task result.
 */
package com.alterel.uep.chargeservice.activity;

import com.alterel.uep.cache.OrderService;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity_ArrayResp;

import java.util.concurrent.Callable;

class SpuListLoader implements Callable<Api_PRODUCT_SpuInfoEntity_ArrayResp> {
	final AddServiceActivity activity;

	SpuListLoader(AddServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public Api_PRODUCT_SpuInfoEntity_ArrayResp call() {
		activity.spuList = OrderService.getInstance().getSpuInfoList();
		return activity.spuList;
	}

}
