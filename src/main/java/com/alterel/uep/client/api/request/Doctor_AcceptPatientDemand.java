/*
 * Stores one patientDemandId for doctor.acceptPatientDemand and reads back a boolean response.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_AcceptPatientDemand extends BaseRequest<Api_BoolResp> {

	public Doctor_AcceptPatientDemand(long patientDemandId) 
	{
		super("doctor.acceptPatientDemand" , 8192);
		try {
			// The id is stored as decimal text, so 7 becomes "7"; any failure is rethrown as
			// LocalException tagged SERIALIZE_ERROR.
			params.put("patientDemandId", String.valueOf(patientDemandId));
		} catch (Exception e) {
			throw new LocalException(e , "SERIALIZE_ERROR" , 1020);
		}
	}

	public int handleError() 
	{
		// Codes are not mapped: the default branch returns each one unchanged.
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
