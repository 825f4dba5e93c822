/*
 * Builds the common.addCaptchaInternal call. The constructor stores the device id, the captcha and
 * the type as string parameters, and getResult turns the response data into an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Common_AddCaptchaInternal extends BaseRequest<Api_BoolResp> {
	
	/**
	 * <pre>
	 * 新增短信验证码

	 * @param deviceId:  设备Id
	 * @param captcha:  验证码
	 * @param type:  短信验证码类型

	 * </pre>

	 */
	public Common_AddCaptchaInternal(String deviceId, String captcha,
			int type) {
		super("common.addCaptchaInternal", 536870912);
		try {
			params.put("deviceId", deviceId);
			params.put("captcha", captcha);
			// The int type is sent as its decimal text, so 3 becomes "3".
			params.put("type", String.valueOf(type));
		} catch (Exception e) {
			// Any failure while filling params reaches the caller as one LocalException with code
			// 1020.
			throw new LocalException(e, "SERIALIZE_ERROR",
					1020);
		}
	}

	/**
	 * Reads response directly, so it only gives a meaningful code once a response is present.
	 */
	public int handleError() {
		int code = response.code;
		return response.code;
	}

	@Override
	protected Api_BoolResp getResult(JSONObject data) {
		Api_BoolResp result = null;
		try {
			result = Api_BoolResp.deserialize(data);
		} catch (Exception e) {
			// The failure is logged rather than rethrown, so getResult returns null and callers
			// must check for it.
			logger.error(e, "Api_BoolResp deserialize failed.");
		}

		return result;
	}

}
