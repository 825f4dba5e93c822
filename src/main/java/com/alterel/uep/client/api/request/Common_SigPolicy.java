/*
 * Requests common.sigPolicy with no parameters and deserializes the reply into an
 * Api_COMMON_SigPolicyResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_COMMON_SigPolicyResp;

import org.json.JSONObject;

public class Common_SigPolicy extends BaseRequest<Api_COMMON_SigPolicyResp> {

	public Common_SigPolicy() 
	{
		super("common.sigPolicy" , 8192);
	}

	public int handleError() 
	{
		switch(response.code)
		{

		default:
			return response.code;
		}
	}
	
	@Override
	protected Api_COMMON_SigPolicyResp getResult(JSONObject array) 
	{
		Api_COMMON_SigPolicyResp result = null; 
		try{
			// If deserialization throws, the error is logged and null is returned, so callers must
			// check for null rather than catch an exception.
			result = Api_COMMON_SigPolicyResp.deserialize(array);
		}
		catch (Exception e)
		{
			logger.error(e , "Api_COMMON_SigPolicyResp deserialize failed.");
		} 
		return result;
	}
}
