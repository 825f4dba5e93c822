/*
 * Response parser that RequestTask gives to postWithCache for the GET_CACHE modes. parse passes
 * the raw reply string and the held requests to ApiContext.fillResponse and returns its
 * ServerResponse.
 */
package com.alterel.uep.cache;

import com.alterel.uep.client.ApiContext;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.ServerResponse;
import com.alterel.uep.util.crypto.ResponseParser;

class GetCacheCallback implements ResponseParser {
	final RequestTask task;
	final ApiContext context;
	final BaseRequest[] requests;
	GetCacheCallback(RequestTask task,ApiContext context,BaseRequest[] requests){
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
