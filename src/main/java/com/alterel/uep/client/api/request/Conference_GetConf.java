/*
 * Calls conference.getConf with no parameters and deserializes the reply body directly into an
 * Api_CONFERENCE_ConferenceEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_CONFERENCE_ConferenceEntity;

import org.json.JSONObject;

public class Conference_GetConf extends BaseRequest<Api_CONFERENCE_ConferenceEntity> {

	public Conference_GetConf() 
	{
		super("conference.getConf" , 8192);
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
	protected Api_CONFERENCE_ConferenceEntity getResult(JSONObject array) 
	{
		Api_CONFERENCE_ConferenceEntity result = null; 
		try{
			// The JSONObject handed to getResult is read as the entity itself; any exception is
			// logged and turns into a null result.
			result = Api_CONFERENCE_ConferenceEntity.deserialize(array);
		}
		catch (Exception e)
		{
			logger.error(e , "Api_CONFERENCE_ConferenceEntity deserialize failed.");
		} 
		return result;
	}
}
