/*
 * Stores one conference id for conference.joinConf and reads back a boolean response.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Conference_JoinConf extends BaseRequest<Api_BoolResp> {

	public Conference_JoinConf(long confId) 
	{
		super("conference.joinConf" , 8192);
		try {
			// The id becomes decimal text, so 42 is stored as "42"; a failure here is rethrown as
			// LocalException tagged SERIALIZE_ERROR.
			params.put("confId", String.valueOf(confId));
		} catch (Exception e) {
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
			// On a deserialization error the result is null, not an exception.
			result = Api_BoolResp.deserialize(array);
		}
		catch (Exception e)
		{
			logger.error(e , "Api_BoolResp deserialize failed.");
		} 
		return result;
	}
}
