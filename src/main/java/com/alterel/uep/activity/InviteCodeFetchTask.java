/*
 * Fetches the invite-code entry of the integral parameter group through the API repository,
 * wrapped as a Callable so the photo registration screen can run it as a background task.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import java.util.concurrent.Callable;

class InviteCodeFetchTask implements Callable<Api_COMMON_ParamEntity_ArrayResp> {

	final RegisterPhotoActivity activity;

	InviteCodeFetchTask(RegisterPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public Api_COMMON_ParamEntity_ArrayResp call() {
		return fetchInviteCode();
	}

	public Api_COMMON_ParamEntity_ArrayResp fetchInviteCode() {
		return ApiRepository.getInstance().getCommonParams("integral", "inviteCode");
	}
}
