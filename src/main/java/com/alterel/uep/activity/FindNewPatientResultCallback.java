/*
 * Continuation that opens the filter popup once the task finishes; it ignores the task's result
 * and error state and always returns null.
 */
package com.alterel.uep.activity;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

class FindNewPatientResultCallback implements Continuation {

	final FindNewPatientActivity activity;
	
	FindNewPatientResultCallback(FindNewPatientActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object then(Task task) {
		return onResult(task);
	}
	
	public Void onResult(Task<Api_COMMON_ParamEntity_ArrayResp> task) {
		activity.showFilterPopup();
		return null;
	}

}
