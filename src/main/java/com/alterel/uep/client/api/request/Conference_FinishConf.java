/*
 * Stores one conference id for conference.finishConf and reads back a boolean response.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Conference_FinishConf extends BaseRequest<Api_BoolResp> {

	public Conference_FinishConf(long confId) 
	{
		super("conference.finishConf" , 8192);
		try {
			// The long id is stored as decimal text, so 1234567890123 becomes "1234567890123";
			// zero or negative ids are not rejected here.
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
			// A body that fails to deserialize yields null, after logging.
			result = Api_BoolResp.deserialize(array);
		}
		catch (Exception e)
		{
			logger.error(e , "Api_BoolResp deserialize failed.");
		} 
		return result;
	}
}
