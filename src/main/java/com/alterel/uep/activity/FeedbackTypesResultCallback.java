/*
 * Continuation that takes the fetched feedback parameters, decodes the first entry's value from
 * JSON into the report activity's reason list and refreshes its adapter so the choices appear.
 */
package com.alterel.uep.activity;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.util.CommonUtils;
import com.google.gson.Gson;

import java.util.List;

class FeedbackTypesResultCallback implements Continuation {

	final ReportActivity activity;

	FeedbackTypesResultCallback(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object then(Task task) {
		return handleFeedbackTypes(task);
	}

	public Void handleFeedbackTypes(Task<Api_COMMON_ParamEntity_ArrayResp> result) {
		Api_COMMON_ParamEntity_ArrayResp paramResp = result.getResult();
		// A null response, null list or empty list leaves the existing reasons untouched.
		if (paramResp != null && paramResp.value != null && paramResp.value.size() > 0) {
			String value = paramResp.value.get(0).value;
			if (!CommonUtils.isEmpty(value)) {
				Gson gson = new Gson();
				// Decoding into a raw List keeps Gson's default element types, so the stored JSON
				// must be an array of strings, since the adapter reads each item as String.
				activity.reasons = gson.fromJson(value, List.class);
				activity.reportAdapter.notifyDataSetChanged();
			}
		}
		return null;
	}
}
