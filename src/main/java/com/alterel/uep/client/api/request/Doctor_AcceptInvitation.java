/*
 * Stores a requestId and an address string for doctor.acceptInvitation, and reads back a boolean
 * response.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_AcceptInvitation extends BaseRequest<Api_BoolResp> {

	public Doctor_AcceptInvitation(long requestId ,String address) 
	{
		super("doctor.acceptInvitation" , 8192);
		try {
			params.put("requestId", String.valueOf(requestId));
			// The address is stored as given, with no trimming or empty check, while the id is
			// converted to decimal text first.
			params.put("address", address);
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
			// Null comes back if the body cannot be deserialized.
			result = Api_BoolResp.deserialize(array);
		}
		catch (Exception e)
		{
			logger.error(e , "Api_BoolResp deserialize failed.");
		} 
		return result;
	}
}
