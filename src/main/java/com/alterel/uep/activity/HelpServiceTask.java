/*
 * Callable that loads the common parameters filed under the "help" and "service" keys from the
 * ApiRepository singleton. It returns the repository's response as is, for a follow-up
 * continuation to consume.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import java.util.concurrent.Callable;

class HelpServiceTask implements Callable<Api_COMMON_ParamEntity_ArrayResp> {
	final ServiceSetupClickListener owner;
	
	HelpServiceTask(ServiceSetupClickListener owner) {
		this.owner = owner;
	}

	@Override
	public Api_COMMON_ParamEntity_ArrayResp call() {
		return ApiRepository.getInstance().getCommonParams("help", "service");
	}
}
