/*
 * Callable that reads the doctor/openservice parameter list through ApiRepository and returns it
 * unchanged, storing nothing on the activity. HomeServiceCheckCallback takes a task of this same
 * result type and checks the current user against it.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.cache.ApiRepository;

import java.util.concurrent.Callable;

class HomeOpenServiceCallable implements Callable<Api_COMMON_ParamEntity_ArrayResp> {

	final HomeActivity activity;

	HomeOpenServiceCallable(HomeActivity activity) {
		this.activity = activity;
	}

	public Api_COMMON_ParamEntity_ArrayResp call() {
		return fetchOpenService();
	}
	
    // 获取已开通服务的医生名单
    public Api_COMMON_ParamEntity_ArrayResp fetchOpenService() {
        final String managePath = "doctor";
        final String methodName = "openservice";
        
        ApiRepository apiRepository = ApiRepository.getInstance();
        return apiRepository.getCommonParams(managePath, methodName);
    }	
}
