/*
 * Calls conference.getConfBillingLog with no parameters and returns the billing log entries as an
 * Api_CONFERENCE_ConferenceBillingLogEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_CONFERENCE_ConferenceBillingLogEntity_ArrayResp;

import org.json.JSONObject;

public class Conference_GetConfBillingLog extends BaseRequest<Api_CONFERENCE_ConferenceBillingLogEntity_ArrayResp> {

	public Conference_GetConfBillingLog() 
	{
		super("conference.getConfBillingLog" , 8192);
	}

	public int handleError() 
	{
		// Every code, including any error code, falls to the default branch and comes back
		// unchanged, so callers interpret codes themselves.
		switch(response.code)
		{

		default:
			return response.code;
		}
	}
	
	@Override
	protected Api_CONFERENCE_ConferenceBillingLogEntity_ArrayResp getResult(JSONObject array) 
	{
		Api_CONFERENCE_ConferenceBillingLogEntity_ArrayResp result = null; 
		try{
			result = Api_CONFERENCE_ConferenceBillingLogEntity_ArrayResp.deserialize(array);
		}
		catch (Exception e)
		{
			// The error is logged here and null is returned instead of rethrowing.
			logger.error(e , "Api_CONFERENCE_ConferenceBillingLogEntity_ArrayResp deserialize failed.");
		} 
		return result;
	}
}
