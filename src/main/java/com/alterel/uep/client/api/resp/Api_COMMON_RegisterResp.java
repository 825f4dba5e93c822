/*
 * Maps a device registration result, a numeric device id with token and secret strings, between
 * JSON and public fields under the same key names.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_COMMON_RegisterResp {

	public String deviceToken;
	public long deviceId;
	public String deviceSecret;

	public static Api_COMMON_RegisterResp deserialize(String json)
			throws JSONException {
		return (json == null || json.isEmpty()) ? null : deserialize(new JSONObject(
				json));
	}

	public static Api_COMMON_RegisterResp deserialize(JSONObject jsonObj) {
		if (null == jsonObj || jsonObj.length() <= 0) {
			return null;
		}

		Api_COMMON_RegisterResp rst = new Api_COMMON_RegisterResp();

		if (!jsonObj.isNull("deviceToken")) {
			rst.deviceToken = jsonObj.optString("deviceToken", null);
		}

		// A missing deviceId reads as 0; serialize always writes it, so the output always
		// deserializes to an instance.
		rst.deviceId = jsonObj.optLong("deviceId");

		if (!jsonObj.isNull("deviceSecret")) {
			rst.deviceSecret = jsonObj.optString("deviceSecret", null);
		}

		return rst;
	}

	public JSONObject serialize() throws JSONException {
		JSONObject jsonObj = new JSONObject();

		// Null strings are left out rather than written as JSON null.
		if (deviceToken != null) {
			jsonObj.put("deviceToken", deviceToken);
		}

		jsonObj.put("deviceId", deviceId);

		if (deviceSecret != null) {
			jsonObj.put("deviceSecret", deviceSecret);
		}

		return jsonObj;
	}

	public Api_COMMON_RegisterResp() {
		super();
	}

}
