/*
 * Opens WebViewActivity with the first parameter value of the card-link response as its url extra.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

class HomeCardLinkRunnable implements Runnable {

	final HomeCardLinkCallback callback;
	final BaseRequest request;
	
	HomeCardLinkRunnable(HomeCardLinkCallback callback, BaseRequest request) {
		this.callback = callback;
		this.request = request;
	}
	
	public void run() {
		Intent i = new Intent(callback.listener.activity, WebViewActivity.class);
		if (request != null && request.getResponse() != null) {
			Api_COMMON_ParamEntity_ArrayResp response = 
					(Api_COMMON_ParamEntity_ArrayResp) request.getResponse();
			// If the request, its response or the value list is missing or empty, the prepared
			// intent is dropped and nothing opens.
			if (response != null && response.value != null && response.value.size() > 0) {
	            	i.putExtra("url", response.value.get(0).value);
	            	callback.listener.activity.startActivity(i);
			}
		}		
	}

}
