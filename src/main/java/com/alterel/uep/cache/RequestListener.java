/*
 * Callback given the finished request; in GET_CONTENT mode it can receive null.
 */
package com.alterel.uep.cache;

import com.alterel.uep.client.BaseRequest;

public interface RequestListener 
{
	void onComplete(BaseRequest request);
}
