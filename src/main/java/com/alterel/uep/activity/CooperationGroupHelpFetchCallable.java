/*
 * Runs on the background executor and fetches common parameters from ApiRepository with the
 * arguments "help" and "friend_group". The returned response becomes the task result that
 * CooperationGroupHelpResultCallback reads.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import java.util.concurrent.Callable;

class CooperationGroupHelpFetchCallable implements Callable {
	final CooperationGroupHelpClickListener parent;
	
	CooperationGroupHelpFetchCallable(CooperationGroupHelpClickListener parent) {
		this.parent = parent;
	}

	@Override
	public Object call() {
		return fetchFriendGroupParam();
	}
	
	public Api_COMMON_ParamEntity_ArrayResp fetchFriendGroupParam() {
		return ApiRepository.getInstance().getCommonParams("help", "friend_group");
	}

}
