/*
 * Builds a "timeline.modify" call that sends a whole timeline body as JSON text and reads the
 * reply as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TimelineBodyEntity;

import org.json.JSONObject;

public class Timeline_Modify extends BaseRequest<Api_BoolResp> {					// 构造函数
	public Timeline_Modify(Api_TIMELINE_TimelineBodyEntity timelineObj) {
		super("timeline.modify", 8192);

		try
		{
			// The entity is serialized and turned into a string at construction, so later changes
			// to timelineObj do not reach this request. A null argument or a serialize error ends
			// in LocalException code 1020.
			params.put("timelineObj", timelineObj.serialize().toString());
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
		
		// Null means the Api_BoolResp could not be read. The cause is logged.
		return null;
	}
}
