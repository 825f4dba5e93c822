/*
 * Builds a "timeline.getTimeline" call that always carries a user id. Optional setters narrow it
 * by type, logic id, template id, date time and paging. Each setter writes one key into params as
 * text, and the reply is read into an Api_TIMELINE_TimelineBodyEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TimelineBodyEntity_ArrayResp;

import org.json.JSONObject;

public class Timeline_GetTimeline extends BaseRequest<Api_TIMELINE_TimelineBodyEntity_ArrayResp> {					// 构造函数
	public Timeline_GetTimeline(long userId) {
		super("timeline.getTimeline", 8192);

		try
		{
			// userId is the only key set in the constructor. For example, 1001 is sent as "1001".
			params.put("userId", String.valueOf(userId));
		}
		catch (Exception e)
		{
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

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

	/**
	 * Unlike the numeric setters, this one passes the string through as given, with no conversion.
	 */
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

	public void setTemplateId(long templateId) {
		try
		{
			params.put("templateId", String.valueOf(templateId));
		}
		catch (Exception e)
		{
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	/**
	 * The long is written as decimal text. This class does not fix its unit.
	 */
	public void setDateTime(long dateTime) {
		try
		{
			params.put("dateTime", String.valueOf(dateTime));
		}
		catch (Exception e)
		{
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	/**
	 * pageSize and currentPage are separate keys, and each is added only when its setter runs.
	 */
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

	/**
	 * Hands back response.code as is.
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
	protected Api_TIMELINE_TimelineBodyEntity_ArrayResp getResult(JSONObject _json)
	{
		try
		{
			return Api_TIMELINE_TimelineBodyEntity_ArrayResp.deserialize(_json);
		}
		catch (Exception e)
		{
			logger.error(e, "Api_TIMELINE_TimelineBodyEntity_ArrayResp deserialize failed.");
		}
		
		// A deserialize error is logged and becomes null.
		return null;
	}
}
