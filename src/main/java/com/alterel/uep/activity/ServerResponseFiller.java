/*
 * ResponseParser that turns a raw response string into a ServerResponse by having the ApiContext
 * fill the held request array from it; ContentTask supplies the context and requests.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.ApiContext;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.ServerResponse;
import com.alterel.uep.util.crypto.ResponseParser;

class ServerResponseFiller implements ResponseParser {
	final ContentTask owner;
	final ApiContext apiContext;
	final BaseRequest[] requests;
	
	ServerResponseFiller(ContentTask owner, ApiContext apiContext, BaseRequest[] requests) {
		this.owner = owner;
		this.apiContext = apiContext;
		this.requests = requests;
	}

	@Override
	public ServerResponse parse(String c) {
		return this.apiContext.fillResponse(this.requests, c);
	}
}
