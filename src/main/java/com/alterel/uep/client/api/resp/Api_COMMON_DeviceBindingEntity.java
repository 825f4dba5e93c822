/*
 * Holds a device-to-user binding record read from and written to JSON under matching key names.
 * Missing numeric keys read as 0 and are always written back; openId stays null when absent or
 * JSON null and is then omitted.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_COMMON_DeviceBindingEntity {

	public long userId;
	public String openId;
	public long deviceId;
	public int appId;

	public static Api_COMMON_DeviceBindingEntity deserialize(String json)
			throws JSONException {
		return (json == null || json.isEmpty()) ? null : deserialize(new JSONObject(
				json));
	}

	public static Api_COMMON_DeviceBindingEntity deserialize(JSONObject jsonObj) {
		if (null == jsonObj || jsonObj.length() <= 0) {
			return null;
		}
		Api_COMMON_DeviceBindingEntity rst = new Api_COMMON_DeviceBindingEntity();
		rst.deviceId = jsonObj.optLong("deviceId");
		rst.userId = jsonObj.optLong("userId");
		if (!jsonObj.isNull("openId")) {
			rst.openId = jsonObj.optString("openId", null);
		}
		// appId uses optInt, unlike the long ids above; a missing key gives 0.
		rst.appId = jsonObj.optInt("appId");
		return rst;
	}

	public JSONObject serialize() throws JSONException {
		JSONObject jsonObj = new JSONObject();

		jsonObj.put("deviceId", deviceId);
		jsonObj.put("userId", userId);
		if (openId != null) {
			jsonObj.put("openId", openId);
		}

		jsonObj.put("appId", appId);

		return jsonObj;
	}

	public Api_COMMON_DeviceBindingEntity() {
		super();
	}
}
