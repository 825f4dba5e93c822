/*
 * Opens WebViewActivity on the URL taken from the first parameter entry of a finished request.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

class CardLinkRunnable implements Runnable {
	final CardLinkCallback parent;
	final BaseRequest request;
	
	CardLinkRunnable(CardLinkCallback parent, BaseRequest request){
		this.parent = parent;
		this.request = request;
	}
	
	@Override
	public void run() {
		Intent it = new Intent(parent.parent.activity, WebViewActivity.class);
		// A missing request or response ends here without starting anything.
		if (request == null || request.getResponse() == null)
			return;
		
		Api_COMMON_ParamEntity_ArrayResp r = (Api_COMMON_ParamEntity_ArrayResp) request.getResponse();
		// Only the first entry's value is used, so with two entries the first one's value becomes
		// the "url" extra; an empty list starts nothing.
		if (r != null && r.value != null && r.value.size() > 0) {
			it.putExtra("url", r.value.get(0).value);
			parent.parent.activity.startActivity(it);
		}
	}
}
