/*
 * Background lookup of the survey form URL template for ShowVisitActivity, whose result
 * VisitFormPageCallback consumes.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import java.util.concurrent.Callable;

class VisitFormUrlTask implements Callable<Api_COMMON_ParamEntity_ArrayResp> {
	final ShowVisitActivity activity;

	VisitFormUrlTask(ShowVisitActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public Api_COMMON_ParamEntity_ArrayResp call() {
		return fetchFormUrl();
	}

	public Api_COMMON_ParamEntity_ArrayResp fetchFormUrl() {
		// This matches VisitFormPageCallback's test: show and edit fetch "url", while any other
		// action, null included, fetches "template_url".
		if ("show".equals(activity.actionType)
				|| "edit".equals(activity.actionType)) {
			return ApiRepository.getInstance().getCommonParams("survey", "url");
		} else {
			return ApiRepository.getInstance().getCommonParams("survey",
					"template_url");
		}
	}
}
