/*
 * Fetches the common parameters in group "help" under key "consultation_agreement" from
 * ApiRepository. call() only delegates to loadAgreement(), so the fetch runs on whichever executor
 * runs this Callable.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.cache.ApiRepository;

import java.util.concurrent.Callable;

class AgreementLoader implements Callable<Api_COMMON_ParamEntity_ArrayResp>{
	final PermissionCheckClickListener owner;
	
	AgreementLoader(PermissionCheckClickListener owner){
		this.owner=owner;
	}
	@Override
	public Api_COMMON_ParamEntity_ArrayResp call() {
		return loadAgreement();
	}


	public Api_COMMON_ParamEntity_ArrayResp loadAgreement(){
		return ApiRepository.getInstance().getCommonParams(
				"help", "consultation_agreement");
	}

}
