/*
 * Builds a "wx.callBack" call from the signature, timestamp and nonce strings, plus an optional
 * echostr, and reads the reply as an Api_RawString.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_RawString;

import org.json.JSONObject;

public class Wx_CallBack extends BaseRequest<Api_RawString> {					// 构造函数
	public Wx_CallBack(String signature, String timestamp, String nonce) {
		super("wx.callBack", 268435456);

		try
		{
			// The three values are stored as given. If any put throws, the constructor fails with
			// LocalException code 1020 and no request object is returned.
			params.put("signature", signature);
			params.put("timestamp", timestamp);
			params.put("nonce", nonce);
		}
		catch (Exception e)
		{
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	/**
	 * echostr is added only when this setter is called.
	 */
	public void setEchostr(String echostr) {
		try
		{
			params.put("echostr", echostr);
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
	protected Api_RawString getResult(JSONObject _json)
	{
		try
		{
			return Api_RawString.deserialize(_json);
		}
		catch (Exception e)
		{
			logger.error(e, "Api_RawString deserialize failed.");
		}
		
		// Null means the reply could not be read as an Api_RawString. The cause is logged.
		return null;
	}
}
