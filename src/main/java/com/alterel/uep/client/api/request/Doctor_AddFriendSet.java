/*
 * Stores one integer friendSet value for doctor.addFriendSet and reads back a boolean response.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_AddFriendSet extends BaseRequest<Api_BoolResp> {

	public Doctor_AddFriendSet(int friendSet) 
	{
		super("doctor.addFriendSet" , 8192);
		try {
			// The int is stored as decimal text; the code applies no range check, so negatives are
			// passed through.
			params.put("friendSet", String.valueOf(friendSet));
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
			// Deserialization errors are logged and yield null.
			result = Api_BoolResp.deserialize(array);
		}
		catch (Exception e)
		{
			logger.error(e , "Api_BoolResp deserialize failed.");
		} 
		return result;
	}
}
