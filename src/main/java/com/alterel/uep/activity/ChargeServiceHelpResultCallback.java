/*
 * UI-thread half of the charge-service help flow: turns the fetched parameters into a web page
 * launch, or shows a connection-error toast when the fetch returned nothing.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

class ChargeServiceHelpResultCallback implements Continuation {
	final ChargeServiceHelpClickListener owner;
	
	ChargeServiceHelpResultCallback(ChargeServiceHelpClickListener _owner) {
		this.owner = _owner;
	}

	@Override
	public Object then(Task task) {
		return this.handleHelpResult(task);
	}
	
	public Void handleHelpResult(Task<Api_COMMON_ParamEntity_ArrayResp> task) {
		Api_COMMON_ParamEntity_ArrayResp resp = task.getResult();
		// A null response or null list counts as a server error; a failed background call also
		// leaves the Bolts task without a result.
		if (resp == null || resp.value == null) {
			this.owner.activity.showToast(R.string.connect_server_error);
		} else {
			// An empty list, a null first entry or a blank value ends silently with no toast and
			// no page.
			if (resp.value.size() > 0) {
				// Only the first entry is used; its value becomes the "url" extra for
				// WebViewActivity.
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
