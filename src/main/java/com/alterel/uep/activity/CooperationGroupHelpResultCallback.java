/*
 * Runs on the UI thread after the help fetch and opens WebViewActivity, using the first returned
 * parameter's value as the "url" extra. A null response or null list shows a connection error
 * toast. An empty list, a null first entry or an empty value opens nothing and shows nothing.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

class CooperationGroupHelpResultCallback implements Continuation {
	final CooperationGroupHelpClickListener parent;
	
	CooperationGroupHelpResultCallback(CooperationGroupHelpClickListener parent) {
		this.parent = parent;
	}

	@Override
	public Object then(Task resultWrapper) {
		return handleParamResult(resultWrapper);
	}
	
	public Void handleParamResult(Task<Api_COMMON_ParamEntity_ArrayResp> resultWrapper) {
		// getResult is null when the fetch task failed, and that case falls into the toast branch.
		Api_COMMON_ParamEntity_ArrayResp resp = resultWrapper.getResult();
		if(resp != null && resp.value != null) {
			if(resp.value.size() > 0) {
				Api_COMMON_ParamEntity entity = resp.value.get(0);
				Intent intent = new Intent(parent.activity, WebViewActivity.class);
				if(entity != null && !CommonUtils.isEmpty(entity.value)) {
					intent.putExtra("url", entity.value);
					parent.activity.startActivity(intent);
				}
			}
		} else {
			parent.activity.showToast(R.string.connect_server_error);
		}
		return null;
	}
}
