/*
 * Continuation that turns the help-parameter response into navigation. When a response with a
 * value list arrives, the first entry's value is passed as the "url" extra to a WebViewActivity,
 * which is started from the owner's activity.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

class HelpUrlCallback implements Continuation<Api_COMMON_ParamEntity_ArrayResp, Void> {
	final ServiceSetupClickListener owner;
	
	HelpUrlCallback(ServiceSetupClickListener owner) {
		this.owner = owner;
	}

	@Override
	public Void then(Task<Api_COMMON_ParamEntity_ArrayResp> result) {
		Api_COMMON_ParamEntity_ArrayResp resp = result.getResult();
		// A null response or a null value list shows the connection-error toast. An empty list, or
		// a null or blank first entry, starts nothing and shows nothing.
		if (resp != null && resp.value != null) {
			if (resp.value.size() > 0) {
				Api_COMMON_ParamEntity param = resp.value.get(0);
				Intent intent = new Intent(owner.activity, WebViewActivity.class);
				if (param != null && !CommonUtils.isEmpty(param.value)) {
					intent.putExtra("url", param.value);
					owner.activity.startActivity(intent);
				}
			}
		}else{
			owner.activity.showToast(R.string.connect_server_error);
		}
		return null;
	}
}
