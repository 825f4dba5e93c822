/*
 * Callable that fetches the "invite"/"bonus" common parameters from ApiRepository when called and
 * returns the array response directly to whoever runs it.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import java.util.concurrent.Callable;

class BonusParamsCallable implements Callable<Api_COMMON_ParamEntity_ArrayResp> {
	final InvitMobileUserConfirmActivity activity;
	
	BonusParamsCallable(InvitMobileUserConfirmActivity activity){
		this.activity = activity;
	}
	
	@Override
	public Api_COMMON_ParamEntity_ArrayResp call() {
		return fetchBonusParams();
	}
	
	public Api_COMMON_ParamEntity_ArrayResp fetchBonusParams(){
		return ApiRepository.getInstance().getCommonParams("invite", "bonus");
	}
}
