/*
 * Background half of the preview load: it fetches the common parameters for "file" and
 * "preview_url" from ApiRepository, and PatientTeachPreviewCallback turns that result into the
 * WebView URL.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import java.util.concurrent.Callable;

class PatientTeachPreviewTask implements Callable<Api_COMMON_ParamEntity_ArrayResp> {
	final ShowPatientTeachActivity activity;

	PatientTeachPreviewTask(ShowPatientTeachActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public Api_COMMON_ParamEntity_ArrayResp call() {
		return fetchPreviewUrl();
	}

	public Api_COMMON_ParamEntity_ArrayResp fetchPreviewUrl() {
		return ApiRepository.getInstance().getCommonParams("file", "preview_url");
	}
}
