/*
 * Stores one friendReqId for doctor.acceptFriend and reads back a boolean response.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_AcceptFriend extends BaseRequest<Api_BoolResp> {

	public Doctor_AcceptFriend(long friendReqId) 
	{
		super("doctor.acceptFriend" , 8192);
		try {
			// The id is stored as decimal text; a failure to store it throws LocalException tagged
			// SERIALIZE_ERROR before the object is usable.
			params.put("friendReqId", String.valueOf(friendReqId));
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
			// A failed deserialization is logged and yields null.
			result = Api_BoolResp.deserialize(array);
		}
		catch (Exception e)
		{
			logger.error(e , "Api_BoolResp deserialize failed.");
		} 
		return result;
	}
}
