/*
 * Builds a "timeline.sendQuestionToUser" call from one request-data object and reads the reply as
 * an Api_LongResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_LongResp;
import com.alterel.uep.client.api.resp.Api_TIMELINE_SendQuesReqData;

import org.json.JSONObject;

public class Timeline_SendQuestionToUser extends BaseRequest<Api_LongResp> {					// 构造函数
	public Timeline_SendQuestionToUser(Api_TIMELINE_SendQuesReqData sendQuesReqData) {
		super("timeline.sendQuestionToUser", 8192);

		try
		{
			// The object is turned into JSON text once, here. A null argument or a serialize
			// failure is rethrown as LocalException code 1020, so a bad object fails at
			// construction.
			params.put("sendQuesReqData", sendQuesReqData.serialize().toString());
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
	protected Api_LongResp getResult(JSONObject _json)
	{
		try
		{
			return Api_LongResp.deserialize(_json);
		}
		catch (Exception e)
		{
			logger.error(e, "Api_LongResp deserialize failed.");
		}
		
		// Deserialize failures are logged and come back as null.
		return null;
	}
}
