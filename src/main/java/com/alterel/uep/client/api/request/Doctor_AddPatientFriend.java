/*
 * Stores one patientId for doctor.addPatientFriend and reads back a boolean response; the content
 * key is optional and added only through setContent.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_AddPatientFriend extends BaseRequest<Api_BoolResp> {

	public Doctor_AddPatientFriend(long patientId) 
	{
		super("doctor.addPatientFriend" , 8192);
		try {
			// The id is stored as decimal text; a storage failure throws LocalException tagged
			// SERIALIZE_ERROR.
			params.put("patientId", String.valueOf(patientId));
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
			result = Api_BoolResp.deserialize(array);
		}
		catch (Exception e)
		{
			logger.error(e , "Api_BoolResp deserialize failed.");
		} 
		return result;
	}
	/**
	 * @param content 交友亲笔说明
	 */
	public void setContent(String content) 
	{
		// Without this call params holds only patientId; the content string is stored exactly as
		// given.
		try {
			params.put("content", content);
		} catch (Exception e) {
			throw new LocalException(e , "SERIALIZE_ERROR" , 1020);
		}
	}

}
