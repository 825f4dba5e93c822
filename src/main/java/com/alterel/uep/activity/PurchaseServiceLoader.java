/*
 * Background loader for the charge-service screen: asks PurchaseServiceCache for the
 * purchase-service data of the activity's patientId and returns it as the task result, the type
 * ServiceEndDateCallback2 reads.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_ORDER_PurchaseServiceResData;
import com.alterel.uep.cache.PurchaseServiceCache;

import java.util.concurrent.Callable;

class PurchaseServiceLoader implements Callable {
	final ChargeServiceSettingActivity activity;
	
	PurchaseServiceLoader(ChargeServiceSettingActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public Object call() {
		return loadPurchaseService();
	}
	
	public Api_ORDER_PurchaseServiceResData loadPurchaseService() {
		return PurchaseServiceCache.getInstance().getPurchaseService(this.activity.patientId, 1);
	}
	
}
