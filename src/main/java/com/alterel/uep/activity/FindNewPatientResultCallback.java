package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

/**
 * Callback that shows the filter popup once the cancer parameter task finishes, whatever the
 * result.
 */
class FindNewPatientResultCallback implements a.j {

	final FindNewPatientActivity activity;
	
	FindNewPatientResultCallback(FindNewPatientActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object a(a.k task) {
		return onResult(task);
	}
	
	public Void onResult(a.k<Api_COMMON_ParamEntity_ArrayResp> task) {
		activity.showFilterPopup();
		return null;
	}

}
