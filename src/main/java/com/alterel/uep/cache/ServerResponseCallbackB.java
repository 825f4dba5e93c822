/*
 * Response parser holding the sending RequestExecutor, the ApiContext and the request array. parse
 * hands the raw reply string and those requests to ApiContext.fillResponse and returns the
 * ServerResponse it builds.
 */
package com.alterel.uep.cache;

import com.alterel.uep.client.ApiContext;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.ServerResponse;
import com.alterel.uep.util.crypto.ResponseParser;

class ServerResponseCallbackB implements ResponseParser {
	final RequestExecutor sender;
	final ApiContext context;
	final BaseRequest[] requests;
	ServerResponseCallbackB(RequestExecutor sender,ApiContext context,BaseRequest[] requests){
		this.sender = sender;
		this.context = context;
		this.requests = requests;
	}
	@Override
	public ServerResponse parse(String responseString) {
		ServerResponse response = this.context.fillResponse(this.requests,responseString);	
		return response;
	}
	
}
