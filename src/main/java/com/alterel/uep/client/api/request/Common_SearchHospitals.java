/*
 * Builds the common.searchHospitals call from a keyword string and two paging integers, and turns
 * the JSON reply into a hospital array response. The constructor fills params, handleError passes
 * the reply code through, and getResult deserializes the body.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_COMMON_HospitalEntity_ArrayResp;

import org.json.JSONObject;

public class Common_SearchHospitals extends BaseRequest<Api_COMMON_HospitalEntity_ArrayResp> {

	public Common_SearchHospitals(String keywords ,int page ,int pageNum) 
	{
		super("common.searchHospitals" , 0);
		try {
			params.put("keywords", keywords);
			// Integers are stored as decimal text, so page 2 with pageNum 20 puts "2" and "20"
			// into params.
			params.put("page", String.valueOf(page));
			params.put("pageNum", String.valueOf(pageNum));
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
	protected Api_COMMON_HospitalEntity_ArrayResp getResult(JSONObject array) 
	{
		Api_COMMON_HospitalEntity_ArrayResp result = null; 
		try{
			result = Api_COMMON_HospitalEntity_ArrayResp.deserialize(array);
		}
		catch (Exception e)
		{
			logger.error(e , "Api_COMMON_HospitalEntity_ArrayResp deserialize failed.");
		} 
		return result;
	}
}
