/*
 * Background callable that asks ApiRepository for the common parameter with group service and key
 * custom_service_open. It returns the response unchanged for a continuation to read on the UI
 * thread.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import java.util.concurrent.Callable;

class FetchCustomServiceTask implements Callable {
	final MyServiceActivity activity;
	FetchCustomServiceTask(
			MyServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call() {
		return fetchCustomServiceOpen();
	}

	public Api_COMMON_ParamEntity_ArrayResp fetchCustomServiceOpen() {
		// 系统后台配置客服开关
		Api_COMMON_ParamEntity_ArrayResp resp = ApiRepository.getInstance()
				.getCommonParams("service", "custom_service_open");

		return resp;
	}

}
