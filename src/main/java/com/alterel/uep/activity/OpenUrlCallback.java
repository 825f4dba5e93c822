/*
 * Opens the first returned parameter value as a URL in WebViewActivity. A connection-error toast
 * is shown only when the response or its value list is null.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

import bolts.Continuation;
import bolts.Task;

class OpenUrlCallback implements Continuation<Api_COMMON_ParamEntity_ArrayResp, Void>{
	final PermissionCheckClickListener owner;
	
	OpenUrlCallback(PermissionCheckClickListener owner){
		this.owner=owner;
	}

	@Override
	public Void then(
			Task<Api_COMMON_ParamEntity_ArrayResp> task)
			{
		Api_COMMON_ParamEntity_ArrayResp res = task.getResult();
		if (res != null && res.value != null) {
			int len = res.value.size();
			// An empty list, a null first entry or an empty value opens nothing and shows no
			// toast. In the last two cases the Intent is built but never started.
			if (len > 0) {
				Api_COMMON_ParamEntity p = res.value.get(0);
				Intent intent = new Intent(owner.activity, WebViewActivity.class);
				if (p != null && !CommonUtils.isEmpty(p.value)) {
					intent.putExtra("url", p.value);
					owner.activity.startActivity(intent);
				}
			}
		} else {
			owner.activity.showToast(R.string.connect_server_error);
		}
		return null;
	}
	

}
