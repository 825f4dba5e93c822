/*
 * Callback pair for background requests: taskWorking returns the request for the given args, and
 * taskComplete receives a request and args when done.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.BaseRequest;

public interface TaskListener {
	BaseRequest taskWorking(String[] args);
	
	void taskComplete(BaseRequest request, String[] args);
}
