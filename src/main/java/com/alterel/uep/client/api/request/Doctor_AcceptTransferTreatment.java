/*
 * Stores one transferId for doctor.acceptTransferTreatment and reads back a boolean response.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_AcceptTransferTreatment extends BaseRequest<Api_BoolResp> {

	public Doctor_AcceptTransferTreatment(long transferId) 
	{
		super("doctor.acceptTransferTreatment" , 8192);
		try {
			// Only this one key is stored; the id goes in as decimal text and is not checked for
			// range.
			params.put("transferId", String.valueOf(transferId));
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
			// On failure the error is logged and null returned, so callers need a null check.
			result = Api_BoolResp.deserialize(array);
		}
		catch (Exception e)
		{
			logger.error(e , "Api_BoolResp deserialize failed.");
		} 
		return result;
	}
}
