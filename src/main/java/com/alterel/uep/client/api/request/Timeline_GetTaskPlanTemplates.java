/*
 * Builds a "timeline.getTaskPlanTemplates" call with no required arguments. Callers may add the
 * template type and paging values through the three setters before the request is used. The reply
 * is read into an Api_TIMELINE_MainTaskPlanEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_TIMELINE_MainTaskPlanEntity_ArrayResp;

import org.json.JSONObject;

public class Timeline_GetTaskPlanTemplates extends BaseRequest<Api_TIMELINE_MainTaskPlanEntity_ArrayResp> {					// 构造函数
	public Timeline_GetTaskPlanTemplates() {
		super("timeline.getTaskPlanTemplates", 8192);
	}

	
	// 模版类型
	public void setType(int type) {
		try
		{
			params.put("type", String.valueOf(type));
		}
		catch (Exception e)
		{
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	// 当前页数
	public void setCurrentPage(int currentPage) {
		try
		{
			params.put("currentPage", String.valueOf(currentPage));
		}
		catch (Exception e)
		{
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
	
	// 每页数目
	public void setPageSize(int pageSize) {
		try
		{
			params.put("pageSize", String.valueOf(pageSize));
		}
		catch (Exception e)
		{
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
	
	/**
	 * Returns the response code unchanged.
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
	protected Api_TIMELINE_MainTaskPlanEntity_ArrayResp getResult(JSONObject _json)
	{
		try
		{
			return Api_TIMELINE_MainTaskPlanEntity_ArrayResp.deserialize(_json);
		}
		catch (Exception e)
		{
			logger.error(e, "Api_TIMELINE_MainTaskPlanEntity_ArrayResp deserialize failed.");
		}
		
		// Null signals a failed deserialize, which is logged rather than thrown.
		return null;
	}
}
