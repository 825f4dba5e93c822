/*
 * Builds a "timeline.remindUser4Questionnaire" call for one survey id, with an optional detail
 * text, and reads the reply as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Timeline_RemindUser4Questionnaire extends BaseRequest<Api_BoolResp> {					// 构造函数
	public Timeline_RemindUser4Questionnaire(long surveyId) {
		super("timeline.remindUser4Questionnaire", 8192);

		try
		{
			// surveyId is sent as decimal text, so 12 becomes "12".
			params.put("surveyId", String.valueOf(surveyId));
		}
		catch (Exception e)
		{
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	/**
	 * detail is optional. It is passed through without conversion, and only when this setter is
	 * called.
	 */
	public void setDetail(String detail) {
		try
		{
			params.put("detail", detail);
		}
		catch (Exception e)
		{
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	/**
	 * The switch has only a default branch, so every code maps to itself.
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
		
		// Deserialize failures are logged and yield null.
		return null;
	}
}
