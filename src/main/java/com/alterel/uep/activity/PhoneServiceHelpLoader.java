/*
 * Background half of the phone-service help flow: asks ApiRepository for common parameters with
 * "help" and "phone_service" and returns the response as the Bolts task result.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.cache.ApiRepository;

import java.util.concurrent.Callable;

class PhoneServiceHelpLoader implements Callable {
	final HelpPhoneClickListener owner;
	
	PhoneServiceHelpLoader(HelpPhoneClickListener _owner) {
		this.owner = _owner;
	}

	@Override
	public Object call() {
		return loadHelpParams();
	}
	
	public Api_COMMON_ParamEntity_ArrayResp loadHelpParams() {
		return ApiRepository.getInstance().getCommonParams("help", "phone_service");
	}
}
