/*
 * Callback pair reporting a result string or an error string for the request identified by a
 * session id.
 */
package com.alterel.uep.callback;

public interface ResultListener {
	void onSuccess(String sessionId, String result);
	void onError(String sessionId, String errorInfo);
}
