/*
 * Builds a "timeline.getSystemTemplates" call with no parameters and reads the reply JSON into an
 * Api_TIMELINE_SimpleTemplateEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_TIMELINE_SimpleTemplateEntity_ArrayResp;

import org.json.JSONObject;

public class Timeline_GetSystemTemplates extends BaseRequest<Api_TIMELINE_SimpleTemplateEntity_ArrayResp> {					// 构造函数
	public Timeline_GetSystemTemplates() {
		super("timeline.getSystemTemplates", 8192);
	}

	/**
	 * Returns the response code unchanged, because the switch has only a default branch.
	 */
	public int handleError()
	{
		final int code = response.code;
		switch (code)
		{
		default:
			return code;
		}
	}

	@Override
	protected Api_TIMELINE_SimpleTemplateEntity_ArrayResp getResult(JSONObject _json)
	{
		try
		{
			return Api_TIMELINE_SimpleTemplateEntity_ArrayResp.deserialize(_json);
		}
		catch (Exception e)
		{
			logger.error(e, "Api_TIMELINE_SimpleTemplateEntity_ArrayResp deserialize failed.");
		}
		
		// A deserialize failure is logged, not thrown, so callers must treat null as an unreadable
		// reply.
		return null;
	}
	
}
