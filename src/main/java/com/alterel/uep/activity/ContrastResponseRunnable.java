/*
 * Turns the first common parameter in the contrast response into ContrastActivity.items and loads
 * the first page. The parameter's value is a JSON array that Gson parses, and a page is loaded
 * only when exactly three entries come back.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.google.gson.Gson;

import java.util.List;

class ContrastResponseRunnable implements Runnable {
	final ContrastRequestCallback callback;
	final BaseRequest request;
	
	ContrastResponseRunnable(ContrastRequestCallback callback, BaseRequest request) {
		this.callback = callback;
		this.request = request;
	}
	
	@Override
	public void run() {
		if(request != null && request.getResponse() != null ){
			Api_COMMON_ParamEntity_ArrayResp resp = (Api_COMMON_ParamEntity_ArrayResp)request.getResponse();
			if(resp != null && resp.value.size() > 0){
				String data = resp.value.get(0).value;
				if(data != null && !data.isEmpty()){
					Gson gson = new Gson();
					// Gson parses into a raw List, which yields one map per JSON object, so
					// entries are read with get("linker").
					callback.activity.items = gson.fromJson(data, List.class);
					// With any other count, items stays replaced but no page loads and the dialog
					// is not removed here.
					if(callback.activity.items.size() == 3) {
						callback.activity.loadPage(callback.activity.items.get(0).get("linker"));
						callback.activity.removeProgressDlg();
					}
				}
			}
		}
	}
}
