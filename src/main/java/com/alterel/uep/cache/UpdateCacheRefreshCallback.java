/*
 * Response parser that RequestTask gives to postAndCache in UPDATE_CACHE_REFRESH mode. parse
 * passes the fresh reply and the held requests to ApiContext.fillResponse and returns the
 * ServerResponse built from them.
 */
package com.alterel.uep.cache;

import com.alterel.uep.client.ApiContext;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.ServerResponse;
import com.alterel.uep.util.crypto.ResponseParser;

class UpdateCacheRefreshCallback implements ResponseParser {
	final RequestTask task;
	final ApiContext context;
	final BaseRequest[] requests;
	UpdateCacheRefreshCallback(RequestTask task,ApiContext context,BaseRequest[] requests){
		this.task = task;
		this.context = context;
		this.requests = requests;
	}
	@Override
	public ServerResponse parse(String responseString) {	
		ServerResponse response = this.context.fillResponse(this.requests,responseString);
		return response;
	}
}
