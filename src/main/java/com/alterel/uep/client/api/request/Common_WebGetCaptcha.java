/*
 * Requests a captcha via common.webGetCaptcha and deserializes it into Api_COMMON_CaptchaResp. The
 * constructor adds no parameters; the optional action key is added only through setAction.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_COMMON_CaptchaResp;

import org.json.JSONObject;

public class Common_WebGetCaptcha extends BaseRequest<Api_COMMON_CaptchaResp> {

	public Common_WebGetCaptcha() 
	{
		super("common.webGetCaptcha" , 0);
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
	protected Api_COMMON_CaptchaResp getResult(JSONObject array) 
	{
		Api_COMMON_CaptchaResp result = null; 
		try{
			result = Api_COMMON_CaptchaResp.deserialize(array);
		}
		catch (Exception e)
		{
			logger.error(e , "Api_COMMON_CaptchaResp deserialize failed.");
		} 
		return result;
	}
	/**
	 * @param action 动作
	 */
	public void setAction(String action) 
	{
		// Without this call params carries no action key; a failure to store it throws
		// LocalException tagged SERIALIZE_ERROR.
		try {
			params.put("action", action);
		} catch (Exception e) {
			throw new LocalException(e , "SERIALIZE_ERROR" , 1020);
		}
	}

}
