/*
 * Builds a "wx.createLimitQrcode" call for one scene id and reads the reply into an Api_WX_QrCode.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_WX_QrCode;

import org.json.JSONObject;

public class Wx_CreateLimitQrcode extends BaseRequest<Api_WX_QrCode> {					// 构造函数
	public Wx_CreateLimitQrcode(long sceneId) {
		super("wx.createLimitQrcode", 536870912);

		try
		{
			// The scene id is sent as decimal text, so 100 becomes "100".
			params.put("sceneId", String.valueOf(sceneId));
		}
		catch (Exception e)
		{
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	/**
	 * The code passes through unchanged.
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
	protected Api_WX_QrCode getResult(JSONObject _json)
	{
		try
		{
			return Api_WX_QrCode.deserialize(_json);
		}
		catch (Exception e)
		{
			logger.error(e, "Api_WX_QrCode deserialize failed.");
		}
		
		// Deserialize failures are logged and yield null.
		return null;
	}
}
