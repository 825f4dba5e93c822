/*
 * Background callable that loads the product/serviceFee common parameter and writes the fee rate
 * into the settings activity's price field. It returns null, so the useful result is this side
 * effect.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.util.CommonUtils;

import java.util.concurrent.Callable;

class LoadServiceFeeTask implements Callable {
	final MyServiceSettingActivity settingActivity;
	LoadServiceFeeTask(MyServiceSettingActivity activity) {
		settingActivity = activity;
	}
	@Override
	public Object call() {
		return loadServiceFee();
	}
	public Api_COMMON_ParamEntity_ArrayResp loadServiceFee() {
		// 加载服务费
		Api_COMMON_ParamEntity_ArrayResp resp = ApiRepository.getInstance()
				.getCommonParams("product", "serviceFee");
		if (resp != null) {
			for (Api_COMMON_ParamEntity param : resp.value) {
				if (param.idx == 0) {
					// The value is parsed with 0f as the fallback and then divided by 100, so "15"
					// becomes a rate of 0.15. If several entries have idx 0, the last one wins.
					settingActivity.price = CommonUtils.toFloat(param.value, 0f) / 100.0F;
				}
			}
		}
		return null;
	}
}
