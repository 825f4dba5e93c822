/*
 * Runs on the background executor and fetches common parameters from ApiRepository with the
 * arguments "help" and "custom_service". The returned response becomes the task result that
 * HelpParamResultCallback reads.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import java.util.concurrent.Callable;

class HelpParamFetchCallable implements Callable {
	final ConsultListHelpClickListener parent;
	
	HelpParamFetchCallable(ConsultListHelpClickListener parent) {
		this.parent = parent;
	}

	@Override
	public Object call() {
		return fetchCustomServiceParam();
	}
	
	public Api_COMMON_ParamEntity_ArrayResp fetchCustomServiceParam() {
		return ApiRepository.getInstance().getCommonParams("help", "custom_service");
	}

}
