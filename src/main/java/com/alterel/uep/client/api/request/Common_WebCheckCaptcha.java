/*
 * Stores one captcha string for common.webCheckCaptcha and reads back a boolean response.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Common_WebCheckCaptcha extends BaseRequest<Api_BoolResp> {

	public Common_WebCheckCaptcha(String captcha) 
	{
		super("common.webCheckCaptcha" , 0);
		try {
			// The string is stored unchanged, with no trimming or emptiness check, so an empty
			// captcha is stored as is.
			params.put("captcha", captcha);
		} catch (Exception e) {
			throw new LocalException(e , "SERIALIZE_ERROR" , 1020);
		}
	}

	public int handleError() 
	{
		// No code is mapped specially: every response.code, success or not, is returned unchanged.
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
