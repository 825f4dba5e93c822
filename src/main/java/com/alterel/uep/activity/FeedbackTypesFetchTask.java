/*
 * Fetches the doctor feedback parameter group from the shared API repository, wrapped as a
 * Callable so it can run as a background task for the report screen.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import java.util.concurrent.Callable;

class FeedbackTypesFetchTask implements Callable<Api_COMMON_ParamEntity_ArrayResp> {

	final ReportActivity activity;

	FeedbackTypesFetchTask(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public Api_COMMON_ParamEntity_ArrayResp call() {
		return fetchFeedbackTypes();
	}

	/**
	 * Both keys are fixed, so each call requests the same parameter group.
	 */
	public Api_COMMON_ParamEntity_ArrayResp fetchFeedbackTypes() {
		return ApiRepository.getInstance().getCommonParams("doctor", "feedBack");
	}
}
