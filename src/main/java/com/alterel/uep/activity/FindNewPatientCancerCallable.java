/*
 * Fetches the cancer-type parameter list from the common/cancer endpoint through ApiRepository. As
 * a side effect, it caches the response's value list on the activity and then returns the whole
 * response.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.cache.ApiRepository;

import java.util.concurrent.Callable;

class FindNewPatientCancerCallable implements Callable<Api_COMMON_ParamEntity_ArrayResp> {

	final FindNewPatientActivity activity;

	FindNewPatientCancerCallable(FindNewPatientActivity activity) {
		this.activity = activity;
	}

	public Api_COMMON_ParamEntity_ArrayResp call() {
		return fetchCancerParams();
	}
	
	public Api_COMMON_ParamEntity_ArrayResp fetchCancerParams() {
		final String managePath = "common";
	    final String methodName = "cancer";
        
		ApiRepository apiRepository = ApiRepository.getInstance();	
	    Api_COMMON_ParamEntity_ArrayResp cancerParams = 
                apiRepository.getCommonParams(managePath, methodName);
	    // A null response leaves any earlier cancerParams in place rather than clearing them.
	    if (cancerParams != null) {
	        activity.cancerParams = cancerParams.value;
	    }
		return cancerParams;
	}

}
