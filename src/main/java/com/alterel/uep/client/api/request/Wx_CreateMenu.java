/*
 * Builds a "wx.createMenu" call that forwards one menu string and reads the reply as an
 * Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Wx_CreateMenu extends BaseRequest<Api_BoolResp> {					// 构造函数
	public Wx_CreateMenu(String menuMap) {
		super("wx.createMenu", 536870912);

		try
		{
			// menuMap is passed as given, with no parsing or checks here, so its format is
			// whatever the caller builds.
			params.put("menuMap", menuMap);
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
		
		// Null marks a reply that failed to deserialize.
		return null;
	}
}
