/*
 * Stores one userId together with a list of patient parameter entities for
 * doctor.addPatientDemand, and reads back a boolean response.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientParamEntity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Doctor_AddPatientDemand extends BaseRequest<Api_BoolResp> {

	public Doctor_AddPatientDemand(long userId, List<Api_DOCTOR_PatientParamEntity> patientParam) 
	{
		super("doctor.addPatientDemand" , 8192);
		try {
			params.put("userId", String.valueOf(userId));
			JSONArray patientParam_objs = new JSONArray();
			// A null list yields "[]"; otherwise each non-null entity contributes its serialize()
			// output, so [p1, null] produces a one-element array.
			if(patientParam != null){
				for(Api_DOCTOR_PatientParamEntity item : patientParam){
					if(item != null){
						patientParam_objs.put(item.serialize());
					}
				}
			}
			// The array is stored as its JSON text under patientParam; an exception from any
			// serialize() call aborts construction with LocalException.
			params.put("patientParam", patientParam_objs.toString());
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
}
