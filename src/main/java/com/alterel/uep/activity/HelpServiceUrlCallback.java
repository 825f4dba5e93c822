/*
 * UI-thread continuation that takes the help parameter response and opens WebViewActivity, passing
 * the first entry's value as the url extra.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

import bolts.Continuation;
import bolts.Task;

class HelpServiceUrlCallback implements Continuation {
	final HelpServiceClickListener owner;
	HelpServiceUrlCallback(final HelpServiceClickListener owner) {
		this.owner = owner;			                   
	}
	@Override
	public Object then(Task task) {
		return handleServiceUrl(task);
	}
	
	public Void handleServiceUrl(
			final Task<Api_COMMON_ParamEntity_ArrayResp> task) {
		Api_COMMON_ParamEntity_ArrayResp resp = task
				.getResult();
		// Only a null response or a null list produces the connection-error toast. An empty list,
		// a null first entry or an empty value falls through silently, with no page and no toast.
		if (resp != null && resp.value != null) {
			if (resp.value.size() > 0) {
				Api_COMMON_ParamEntity param = resp.value
						.get(0);
				// The Intent is built before the value check, but it is only started once the
				// value is known to be non-empty.
				Intent intent = new Intent(owner.activity,
						WebViewActivity.class);
				if (param != null && !CommonUtils.isEmpty(param.value)) {
					intent.putExtra("url", param.value);
					owner.activity.startActivity(intent);
				}
			}
		} else {
			owner.activity.showToast(R.string.connect_server_error);
		}
		return null;
	}
}
