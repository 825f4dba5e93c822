/*
 * ResponseParser built by ContentTask: parse hands the raw string and the held requests to
 * ApiContext.fillResponse and returns the ServerResponse that call produces.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.ApiContext;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.ServerResponse;
import com.alterel.uep.util.crypto.ResponseParser;

class ServerResponseMapper implements ResponseParser {
	final ContentTask owner;
	final ApiContext apiContext;
	final BaseRequest[] requests;
	
	ServerResponseMapper(ContentTask owner, ApiContext apiContext, BaseRequest[] requests) {
		this.owner = owner;
		this.apiContext = apiContext;
		this.requests = requests;
	}

	@Override
	public ServerResponse parse(String c) {
		return this.apiContext.fillResponse(this.requests, c);
	}
}
