/*
 * Background step that loads the platform service fee rate into the activity's price field and
 * returns null, so later steps read the rate from the activity rather than the task result.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.util.CommonUtils;

import java.util.concurrent.Callable;

class ServiceFeeLoader implements Callable {
	final CallServiceSettingActivity activity;
	
	ServiceFeeLoader(CallServiceSettingActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public Object call() {
		return this.loadServiceFee();
	}
	
	public Api_COMMON_ParamEntity_ArrayResp loadServiceFee() {
		Api_COMMON_ParamEntity_ArrayResp resp = ApiRepository.getInstance().getCommonParams("product", "serviceFee");
		if (resp != null) {
			for (Api_COMMON_ParamEntity entity : resp.value) {
				// Only entries with idx 0 count; if several have idx 0, the last one wins.
				if (entity.idx == 0) {
					// Stored as a fraction: a value of "20" becomes 0.2, which the price hint
					// shows as 20％; an unparsable value gives 0.
					this.activity.price = CommonUtils.toFloat(entity.value, 0) / 100;
				}
			}
		}
		return null;
	}
	
}
