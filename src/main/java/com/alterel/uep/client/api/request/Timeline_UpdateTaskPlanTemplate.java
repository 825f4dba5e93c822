/*
 * Builds a "timeline.updateTaskPlanTemplate" call that sends one task plan entity as JSON text and
 * expects an Api_TIMELINE_TaskPlanEntity back.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanEntity;

import org.json.JSONObject;

public class Timeline_UpdateTaskPlanTemplate extends BaseRequest<Api_TIMELINE_TaskPlanEntity> {					// 构造函数
	public Timeline_UpdateTaskPlanTemplate(Api_TIMELINE_TaskPlanEntity taskPlanEntity) {
		super("timeline.updateTaskPlanTemplate", 8192);

		try
		{
			// The entity is turned into a string once, here, so later edits to it are not sent. A
			// null argument or a serialize failure raises LocalException code 1020.
			params.put("taskPlanEntity", taskPlanEntity.serialize().toString());
		}
		catch (Exception e)
		{
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	/**
	 * Returns the code unchanged.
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
		
		// Null signals a failed deserialize, and the cause is logged.
		return null;
	}
}
