/*
 * Builds a "tracelog.addLogs" call that packs a list of log entities into one JSON array string.
 * Optional uid and did values are added by setters, and the reply is read as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_TRACELOG_LogEntity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Tracelog_AddLogs extends BaseRequest<Api_BoolResp> {					// 构造函数
	public Tracelog_AddLogs(List<Api_TRACELOG_LogEntity> logs) {
		super("tracelog.addLogs", 0);

		try
		{
			// The array is built even for a null or empty list, so "logs" is always set. A null
			// list is sent as "[]".
			JSONArray JA_logs = new JSONArray();
			if (logs != null)
			{
				for (Api_TRACELOG_LogEntity CP_logs : logs)
				{
					// Null entries are skipped, so a list of [a, null, b] gives a two-element
					// array.
					if (CP_logs != null)
					{
						JA_logs.put(CP_logs.serialize());
					}
				}
			}
			// This put runs only after the loop finishes. A serialize error in any entry therefore
			// aborts the constructor with LocalException code 1020 and stores no partial array.
			params.put("logs", JA_logs.toString());
		}
		catch (Exception e)
		{
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	/**
	 * uid and did are independent optional keys, and each is written as decimal text.
	 */
	public void setUid(long uid) {
		try
		{
			params.put("uid", String.valueOf(uid));
		}
		catch (Exception e)
		{
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	public void setDid(long did) {
		try
		{
			params.put("did", String.valueOf(did));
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
		
		// A failed deserialize is logged and returns null.
		return null;
	}
}
