/*
 * ResponseParser that delegates to ApiContext.fillResponse with the requests given at
 * construction, so the raw string c is matched back onto those same request objects.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.ApiContext;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.ServerResponse;
import com.alterel.uep.util.crypto.ResponseParser;

class ServerResponseResolver implements ResponseParser {
	final ContentTask owner;
	final ApiContext apiContext;
	final BaseRequest[] requests;
	
	ServerResponseResolver(ContentTask owner, ApiContext apiContext, BaseRequest[] requests) {
		this.owner = owner;
		this.apiContext = apiContext;
		this.requests = requests;
	}

	@Override
	public ServerResponse parse(String c) {
		return this.apiContext.fillResponse(this.requests, c);
	}
}
