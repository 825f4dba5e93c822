/*
 * Builds a "timeline.getTaskPlan4Question" call keyed by a task plan id and reads the reply into
 * an Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp;

import org.json.JSONObject;

public class Timeline_GetTaskPlan4Question extends BaseRequest<Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp> {					// 构造函数
	public Timeline_GetTaskPlan4Question(long taskPlanId) {
		super("timeline.getTaskPlan4Question", 8192);

		try
		{
			// The long id is sent as its decimal string, so 7 becomes "7". A failure here comes
			// out of the constructor as LocalException code 1020.
			params.put("taskPlanId", String.valueOf(taskPlanId));
		}
		catch (Exception e)
		{
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	/**
	 * Passes response.code straight back, since the switch has only a default branch.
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
	protected Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp getResult(JSONObject _json)
	{
		try
		{
			return Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp.deserialize(_json);
		}
		catch (Exception e)
		{
			logger.error(e, "Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp deserialize failed.");
		}
		
		// Null marks a reply that could not be deserialized. The cause is only logged.
		return null;
	}
}
