/*
 * Wraps a single captcha string for JSON transfer; deserialize returns null for null, empty or
 * key-less input, and serialize omits the key when the field is null.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_COMMON_CaptchaResp {

	public String captcha;

	public static Api_COMMON_CaptchaResp deserialize(String json)
			throws JSONException {
		return (json == null || json.isEmpty()) ? null : deserialize(new JSONObject(
				json));
	}

	public static Api_COMMON_CaptchaResp deserialize(JSONObject jsonObj) {
		if (null == jsonObj || jsonObj.length() <= 0) {
			return null;
		}
		Api_COMMON_CaptchaResp rst = new Api_COMMON_CaptchaResp();
		if (!jsonObj.isNull("captcha")) {
			rst.captcha = jsonObj.optString("captcha", null);
		}
		return rst;
	}

	public JSONObject serialize() throws JSONException {
		JSONObject jsonObj = new JSONObject();

		// With captcha null the result is {}, which deserialize turns back into null, not into an
		// empty instance.
		if (captcha != null) {
			jsonObj.put("captcha", captcha);
		}

		return jsonObj;
	}

	public Api_COMMON_CaptchaResp() {
		super();
	}
}
