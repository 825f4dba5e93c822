/*
 * Background callable that asks ApiRepository for the common parameter with group service and key
 * freeDays. It returns the response unchanged for a continuation to read on the UI thread.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import java.util.concurrent.Callable;

class FetchFreeDaysTask implements Callable {
	final MyServiceSettingActivity activity;
	FetchFreeDaysTask(MyServiceSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call() {
		return fetchFreeDays();
	}

	public Api_COMMON_ParamEntity_ArrayResp fetchFreeDays() {
		// 后台免费天数设置
		Api_COMMON_ParamEntity_ArrayResp resp = ApiRepository.getInstance()
				.getCommonParams("service", "freeDays");

		return resp;
	}

}
