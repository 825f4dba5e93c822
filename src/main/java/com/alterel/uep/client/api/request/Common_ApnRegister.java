/*
 * Builds the common.apnRegister call with a device token and an optional user id, and reads the
 * reply as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Common_ApnRegister extends BaseRequest<Api_BoolResp> {
	
	/**
	 * <pre>
	 * 苹果推送注册

	 * @param deviceToken:  苹果推送设备号

	 * </pre>

	 */
	public Common_ApnRegister(String deviceToken) {
		// The method name and 0 go to BaseRequest, which the other request classes call with
		// different numbers.
		super("common.apnRegister", 0);
		try {
			params.put("deviceToken", deviceToken);
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR",
					1020);
		}
	}

	/**
	 * Optional. The long id is stored as decimal text, so 42 becomes "42", and it is absent from
	 * params unless this is called.
	 */
	public void setUserId(long userId) {
		try {
			params.put("userId", String.valueOf(userId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR",
					1020);
		}
	}

	public int handleError() {
		int code = response.code;
		// This needs response to be set and reports the raw server code.
		return response.code;
	}

	@Override
	protected Api_BoolResp getResult(JSONObject data) {
		Api_BoolResp result = null;
		try {
			result = Api_BoolResp.deserialize(data);
		} catch (Exception e) {
			// On failure the error is logged and null is returned.
			logger.error(e, "Api_BoolResp deserialize failed.");
		}

		return result;
	}

}
