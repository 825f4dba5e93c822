/*
 * Stores one conference id for conference.quitConf and reads back a boolean response; it mirrors
 * the join request except for the method name.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Conference_QuitConf extends BaseRequest<Api_BoolResp> {

	public Conference_QuitConf(long confId) 
	{
		super("conference.quitConf" , 8192);
		try {
			// No validation of the id is done before it is stored as decimal text.
			params.put("confId", String.valueOf(confId));
		} catch (Exception e) {
			throw new LocalException(e , "SERIALIZE_ERROR" , 1020);
		}
	}

	public int handleError() 
	{
		// Codes pass through unchanged.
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
