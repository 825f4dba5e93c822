/*
 * Background half of the charge-service help flow: fetches common parameters from ApiRepository
 * with "help" and "service" and returns the response as the task result for the continuation.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.cache.ApiRepository;

import java.util.concurrent.Callable;

class ChargeServiceHelpLoader implements Callable {
	final ChargeServiceHelpClickListener owner;
	
	ChargeServiceHelpLoader(ChargeServiceHelpClickListener _owner) {
		this.owner = _owner;
	}

	@Override
	public Object call() {
		return loadServiceHelp();
	}
	
	public Api_COMMON_ParamEntity_ArrayResp loadServiceHelp() {
		return ApiRepository.getInstance().getCommonParams("help", "service");
	}

}
