/*
 * Base class for service classes that posts one API request to the gateway endpoint in one of
 * three ways: postAndParse, postWithCache or postAndCache. Each way wraps the request in a
 * one-element array, and the callback receives that same array. The async methods instead hand the
 * request, a CacheMode and a listener to a new RequestTask, then return.
 */
package com.alterel.uep.cache;

import com.alterel.uep.client.ApiContext;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.ServerResponse;
import com.alterel.uep.util.crypto.HttpRequestUtil;

public class RequestExecutor {

	public ServerResponse sendRequest(BaseRequest request) {
		ApiContext apiContext = ApiContext.getInstance();
		BaseRequest[] requests = {request};

		// The current time in milliseconds is passed as a string argument on each call, next to
		// the parameter string built from the requests array.
		ServerResponse response = HttpRequestUtil.postAndParse("https://apigw.service.example/m.api", apiContext.getParameterString(requests), String.valueOf(System.currentTimeMillis()), true, new ServerResponseCallbackB(this, apiContext, requests));
		return response;
	}

	public ServerResponse sendCachedRequest(BaseRequest request) {
		ApiContext apiContext = ApiContext.getInstance();
		BaseRequest[] requests = {request};

		// Same shape as sendRequest, but routed through postWithCache with its own callback class.
		ServerResponse response = HttpRequestUtil.postWithCache("https://apigw.service.example/m.api", apiContext.getParameterString(requests), String.valueOf(System.currentTimeMillis()), true, new ServerResponseCallbackC(this, apiContext, requests));

		return response;
	}

	public ServerResponse sendAndCacheRequest(BaseRequest request) {
		ApiContext apiContext = ApiContext.getInstance();
		BaseRequest[] requests = {request};

		// Same shape again, routed through postAndCache with its own callback class.
		ServerResponse response = HttpRequestUtil.postAndCache("https://apigw.service.example/m.api", apiContext.getParameterString(requests), String.valueOf(System.currentTimeMillis()), true, new ServerResponseCallbackD(this, apiContext, requests));

		return response;
	}
	
	public void requestContentAsync(BaseRequest request, RequestListener listener) {
		// A null request is ignored, so in that case the listener is never called.
		if (request != null) {
			new RequestTask(this, CacheMode.GET_CONTENT, request, listener).execute();
		}
	}
	
	public void requestCacheAsync(BaseRequest request, RequestListener listener) {
		if (request != null) {
			new RequestTask(this, CacheMode.GET_CACHE, request, listener).execute();
		}
	}
	
	/**
	 * General form of the two methods above, with the caller choosing the CacheMode.
	 */
	public void requestAsync(CacheMode mode, BaseRequest request, RequestListener listener) {
		if (request != null) {
			new RequestTask(this, mode, request, listener).execute();
		}
	}
}
