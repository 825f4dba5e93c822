/*
 * Background callable used by HelpServiceClickListener that fetches the common parameter with
 * group help and key service. Its response goes to HelpServiceUrlCallback.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import java.util.concurrent.Callable;

class FetchHelpParamsTask implements Callable {
	final HelpServiceClickListener owner;

	FetchHelpParamsTask(HelpServiceClickListener owner) {
		this.owner = owner;
	}

	@Override
	public Object call() {
		return fetchHelpParams();
	}

	public Api_COMMON_ParamEntity_ArrayResp fetchHelpParams() {
		// App后台配置前端URL
		Api_COMMON_ParamEntity_ArrayResp resp = ApiRepository.getInstance()
				.getCommonParams("help", "service");
		return resp;
	}
}
