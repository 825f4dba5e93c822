/*
 * Builds a "timeline.remove" call whose target is given only through setters: a logic id string, a
 * numeric timeline id, or both. The reply is read as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Timeline_Remove extends BaseRequest<Api_BoolResp> {					// 构造函数
	/**
	 * No key is set here, so a request used without calling either setter carries no target
	 * parameter.
	 */
	public Timeline_Remove() {
		super("timeline.remove", 8192);
	}

	public void setLogicId(String logicId) {
		try
		{
			params.put("logicId", logicId);
		}
		catch (Exception e)
		{
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	/**
	 * The long id is written as decimal text, so 5 becomes "5".
	 */
	public void setTimelineId(long timelineId) {
		try
		{
			params.put("timelineId", String.valueOf(timelineId));
		}
		catch (Exception e)
		{
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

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
	protected Api_BoolResp getResult(JSONObject _json)
	{
		try
		{
			return Api_BoolResp.deserialize(_json);
		}
		catch (Exception e)
		{
			logger.error(e, "Api_BoolResp deserialize failed.");
		}
		
		// Null means the reply could not be deserialized. The error is only logged.
		return null;
	}
}
