/*
 * Runs on the handler, posted by LinkCardRequestCallback, and opens WebViewActivity with the first
 * returned parameter value as its "url" extra.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

class OpenWebViewRunnable implements Runnable {

	private final LinkCardRequestCallback callback;
	private final BaseRequest request;
	
	OpenWebViewRunnable(LinkCardRequestCallback callback, BaseRequest request) {
		this.callback = callback;
		this.request = request;
	}
	
	@Override
	public void run() {
		Intent intent = new Intent(this.callback.clickListener.patientActivity,
				WebViewActivity.class);
		// A null request, a null response or an empty value list starts nothing, and the prepared
		// intent is dropped.
		if (request != null && request.getResponse() != null) {
			Api_COMMON_ParamEntity_ArrayResp paramsResp = (Api_COMMON_ParamEntity_ArrayResp) request
					.getResponse();
			if (paramsResp != null && paramsResp.value != null && paramsResp.value.size() > 0) {
				// Only the first entry is used; for example, a list of two parameters opens the
				// value held at index 0.
				intent.putExtra("url", paramsResp.value.get(0).value);
				this.callback.clickListener.patientActivity.startActivity(intent);	
			}
		}			
	}
}
