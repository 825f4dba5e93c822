/*
 * Builds the common.checkCaptcha call carrying one captcha string and reads the reply as an
 * Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Common_CheckCaptcha extends BaseRequest<Api_BoolResp> {
	
	/**
	 * <pre>
	 * 验证短信验证码

	 * @param captcha:  验证码

	 * </pre>

	 */
	public Common_CheckCaptcha(String captcha) {
		// The method name and 256 are what BaseRequest receives for this call.
		super("common.checkCaptcha", 256);
		try {
			params.put("captcha", captcha);
		} catch (Exception e) {
			// A failed put becomes LocalException code 1020.
			throw new LocalException(e, "SERIALIZE_ERROR",
					1020);
		}
	}

	public int handleError() {
		int code = response.code;
		// Returns the raw response code; response must be set first.
		return response.code;
	}

	@Override
	protected Api_BoolResp getResult(JSONObject data) {
		Api_BoolResp result = null;
		try {
			result = Api_BoolResp.deserialize(data);
		} catch (Exception e) {
			// The error is logged and null is returned, so a reply that cannot be parsed looks
			// like no result.
			logger.error(e, "Api_BoolResp deserialize failed.");
		}

		return result;
	}

}
