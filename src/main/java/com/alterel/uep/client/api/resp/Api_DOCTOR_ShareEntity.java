/*
 * Converts share information (a uuid, a long validTime and a shareUrl) to and from a JSONObject.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享信息
 */
public class Api_DOCTOR_ShareEntity {
	/**
	 * 唯一标识
	 */
	public String uuid;

	/**
	 * 截止日期
	 */
	public long validTime;

	/**
	 * 分享端的url
	 */
	public String shareUrl;

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_ShareEntity deserialize(String json) throws JSONException {
		Api_DOCTOR_ShareEntity ret = null;
		if (json != null && !json.isEmpty()) {
			JSONObject jsonObj = new JSONObject(json);
			ret = deserialize(jsonObj);
		}
		return ret;
	}

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_ShareEntity deserialize(JSONObject jsonObj) {
		Api_DOCTOR_ShareEntity ret = null;
		if (jsonObj != null && jsonObj.length() > 0) {
			// Only a null or empty object returns null; an object holding just unrelated keys
			// still yields an instance with both strings null and validTime 0.
			ret = new Api_DOCTOR_ShareEntity();
			if (!jsonObj.isNull("uuid")) {
				ret.uuid = jsonObj.optString("uuid", null);
			}
			ret.validTime = jsonObj.optLong("validTime");
			if (!jsonObj.isNull("shareUrl")) {
				ret.shareUrl = jsonObj.optString("shareUrl", null);
			}
		}
		return ret;
	}

	/**
	 * 对象序列化
	 * @return JSON对象
	 */
	public JSONObject serialize() throws JSONException {
		JSONObject ret = new JSONObject();
		// uuid and shareUrl are left out when null, while validTime is always written.
		if (uuid != null) {
			ret.put("uuid", uuid);
		}
		ret.put("validTime", validTime);
		if (shareUrl != null) {
			ret.put("shareUrl", shareUrl);
		}
		return ret;
	}

}
