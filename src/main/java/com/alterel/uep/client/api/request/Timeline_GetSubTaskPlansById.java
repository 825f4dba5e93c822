/*
 * Builds a "timeline.getSubTaskPlansById" call that carries one task plan id and turns the reply
 * JSON into a single Api_TIMELINE_TaskPlanEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanEntity;

import org.json.JSONObject;

public class Timeline_GetSubTaskPlansById extends BaseRequest<Api_TIMELINE_TaskPlanEntity> {					// 构造函数
	public Timeline_GetSubTaskPlansById(long taskPlanId) {
		super("timeline.getSubTaskPlansById", 8192);

		try
		{
			// The id goes out as decimal text, so 42 becomes "42". Any failure while storing it is
			// rethrown as a LocalException with code 1020.
			params.put("taskPlanId", String.valueOf(taskPlanId));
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
	protected Api_TIMELINE_TaskPlanEntity getResult(JSONObject _json)
	{
		try
		{
			return Api_TIMELINE_TaskPlanEntity.deserialize(_json);
		}
		catch (Exception e)
		{
			logger.error(e, "Api_TIMELINE_TaskPlanEntity deserialize failed.");
		}
		
		// Reached only when deserialize throws. The error is logged and the caller gets null
		// instead of an exception.
		return null;
	}
}
