/*
 * Builds a "timeline.updateTaskPlan" call that sends a task plan as JSON text and reads the reply
 * back into the same entity type.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanEntity;

import org.json.JSONObject;

public class Timeline_UpdateTaskPlan extends BaseRequest<Api_TIMELINE_TaskPlanEntity> {					// 构造函数
	public Timeline_UpdateTaskPlan(Api_TIMELINE_TaskPlanEntity taskPlanEntity) {
		super("timeline.updateTaskPlan", 8192);

		try
		{
			// Serialization happens at construction, so the stored text shows the entity as it was
			// at that moment. A null argument or a serialize error becomes LocalException code
			// 1020.
			params.put("taskPlanEntity", taskPlanEntity.serialize().toString());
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
		
		// Null means the reply failed to deserialize. The exception is logged.
		return null;
	}
}
