/*
 * Turns the help request's response into list rows. The first parameter entry's value is parsed as
 * a JSON array, stored on the activity and pushed into its adapter.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.google.gson.Gson;

import java.util.List;

class HelpResponseRunnable implements Runnable {
	
	final HelpRequestCallback callback;
	final BaseRequest request;
	
	HelpResponseRunnable(HelpRequestCallback callback, BaseRequest request) {
		this.callback = callback;
		this.request = request;
	}

	public void run() {
        if (request != null && request.getResponse() != null) {
        	Api_COMMON_ParamEntity_ArrayResp response = (Api_COMMON_ParamEntity_ArrayResp) request.getResponse();
            if (response != null && response.value != null && response.value.size() > 0) {
                String helpInfo = response.value.get(0).value;
                if (helpInfo != null && helpInfo.length() > 0) {
                    Gson gson = new Gson();
                    // Gson maps each JSON object in the array to a map. For example,
                    // [{"title":"FAQ","linker":""}] gives one row titled FAQ, which
                    // HelpItemClickListener will not open.
                    callback.activity.helpItems = gson.fromJson(helpInfo, List.class);
                    callback.activity.helpAdapter.setItems(callback.activity.helpItems);
                    callback.activity.helpAdapter.notifyDataSetChanged();
                }
        	}
        }
	}

}
