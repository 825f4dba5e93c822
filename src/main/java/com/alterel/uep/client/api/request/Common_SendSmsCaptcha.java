/*
 * Wraps the common.sendSmsCaptcha call, which takes one phone number string and reads back a
 * boolean response.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Common_SendSmsCaptcha extends BaseRequest<Api_BoolResp> {

	public Common_SendSmsCaptcha(String phoneNumber) 
	{
		super("common.sendSmsCaptcha" , 0);
		try {
			params.put("phoneNumber", phoneNumber);
		} catch (Exception e) {
			// A failure while storing the number surfaces as a LocalException tagged
			// SERIALIZE_ERROR, so no request object is handed back to the caller.
			throw new LocalException(e , "SERIALIZE_ERROR" , 1020);
		}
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
	protected Api_BoolResp getResult(JSONObject array) 
	{
		Api_BoolResp result = null; 
		try{
			result = Api_BoolResp.deserialize(array);
		}
		catch (Exception e)
		{
			logger.error(e , "Api_BoolResp deserialize failed.");
		} 
		return result;
	}
}
