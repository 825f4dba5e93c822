/*
 * Converts a service setting record made only of numeric fields to and from a JSONObject, using
 * keys that match the field names.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务设置
 */
public class Api_DOCTOR_ServiceSettingEntity {
	/**
	 * ID
	 */
	public long id;

	/**
	 * 用户ID
	 */
	public long userId;

	/**
	 * 患者id
	 */
	public long patientId;

	/**
	 * 状态
	 */
	public int status;

	/**
	 * 服务类型
	 */
	public int serviceType;

	/**
	 * 更新时间
	 */
	public long updateTime;

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_ServiceSettingEntity deserialize(String json) throws JSONException {
		Api_DOCTOR_ServiceSettingEntity ret = null;
		if (json != null && !json.isEmpty()) {
			JSONObject jsonObj = new JSONObject(json);
			ret = deserialize(jsonObj);
		}
		return ret;
	}

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_ServiceSettingEntity deserialize(JSONObject jsonObj) {
		Api_DOCTOR_ServiceSettingEntity ret = null;
		// Every field is read with optLong or optInt, so any key that is missing or not a number
		// becomes 0; only a null or empty object gives a null result.
		if (jsonObj != null && jsonObj.length() > 0) {
			ret = new Api_DOCTOR_ServiceSettingEntity();
			ret.id = jsonObj.optLong("id");
			ret.userId = jsonObj.optLong("userId");
			ret.patientId = jsonObj.optLong("patientId");
			ret.status = jsonObj.optInt("status");
			ret.serviceType = jsonObj.optInt("serviceType");
			ret.updateTime = jsonObj.optLong("updateTime");
		}
		return ret;
	}

	/**
	 * 对象序列化
	 * @return JSON对象
	 */
	public JSONObject serialize() throws JSONException {
		JSONObject ret = new JSONObject();
		// All six keys are always written, so a round trip turns absent keys into explicit zeros;
		// for example {"id":3} comes back with userId, patientId, status, serviceType and
		// updateTime each 0.
		ret.put("id", id);
		ret.put("userId", userId);
		ret.put("patientId", patientId);
		ret.put("status", status);
		ret.put("serviceType", serviceType);
		ret.put("updateTime", updateTime);
		return ret;
	}

}
