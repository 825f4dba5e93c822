/*
 * Builds a "timeline.getUserTemplates" call with no parameters and reads the reply JSON into an
 * Api_TIMELINE_SimpleTemplateEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_TIMELINE_SimpleTemplateEntity_ArrayResp;

import org.json.JSONObject;

public class Timeline_GetUserTemplates extends BaseRequest<Api_TIMELINE_SimpleTemplateEntity_ArrayResp> {					// 构造函数
	public Timeline_GetUserTemplates() {
		super("timeline.getUserTemplates", 8192);
	}

	/**
	 * The switch has only a default branch, so every code is returned unchanged.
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
		
		// Null means deserialize threw. The exception is logged, not rethrown.
		return null;
	}
}
