/*
 * UI-thread half of the phone-service help flow: opens the first returned parameter value as a
 * WebViewActivity page, or shows a connection-error toast when nothing came back.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

class HelpPhoneResultCallback implements Continuation {
	final HelpPhoneClickListener owner;
	
	HelpPhoneResultCallback(HelpPhoneClickListener _owner) {
		this.owner = _owner;
	}

	@Override
	public Object then(Task task) {
		return this.handleResult(task);
	}
	
	public Void handleResult(Task<Api_COMMON_ParamEntity_ArrayResp> task) {
		Api_COMMON_ParamEntity_ArrayResp resp = task.getResult();
		// A null response or a null list counts as a server error; an empty list or a blank first
		// value ends silently.
		if (resp == null || resp.value == null) {
			this.owner.activity.showToast(R.string.connect_server_error);
		} else {
			if (resp.value.size() > 0) {
				// Only the first entry matters; its value is passed as the "url" extra.
				Api_COMMON_ParamEntity entity = resp.value.get(0);
				Intent intent = new Intent(this.owner.activity, WebViewActivity.class);
				if (entity != null && !CommonUtils.isEmpty(entity.value)) {
					intent.putExtra("url", entity.value);
					this.owner.activity.startActivity(intent);
				}
			}
		}
		
		return null;
	}
}
