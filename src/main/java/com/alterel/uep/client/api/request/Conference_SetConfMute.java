/*
 * Stores one conference id, a list of phone number strings and an integer flag for
 * conference.setConfMute, and reads back a boolean response.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Conference_SetConfMute extends BaseRequest<Api_BoolResp> {

	public Conference_SetConfMute(long confId ,List<String> phoneNums ,int flag) 
	{
		super("conference.setConfMute" , 8192);
		try {
			params.put("confId", String.valueOf(confId));
			JSONArray phoneNums_objs = new JSONArray();
			// A null list becomes "[]"; unlike the entity lists in the other requests, entries are
			// added without a null check.
			if(phoneNums != null){
				for(String item : phoneNums){
					phoneNums_objs.put(item);
				}
			}
			// The numbers are stored as JSON array text, so two numbers give a two-element array
			// string, and the flag follows as decimal text.
			params.put("phoneNums", phoneNums_objs.toString());
			params.put("flag", String.valueOf(flag));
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
