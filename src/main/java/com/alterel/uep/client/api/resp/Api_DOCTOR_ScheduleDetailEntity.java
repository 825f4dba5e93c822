/*
 * Converts a schedule entry with an id, comments, a long date and a range string to and from a
 * JSONObject, with the numeric fields always written and the string fields written only when
 * non-null.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日程表
 */
public class Api_DOCTOR_ScheduleDetailEntity {
	/**
	 * id
	 */
	public long id;

	/**
	 * 备注
	 */
	public String comments;

	/**
	 * 日期
	 */
	public long date;

	/**
	 * 范围
	 */
	public String range;

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_ScheduleDetailEntity deserialize(String json) throws JSONException {
		Api_DOCTOR_ScheduleDetailEntity ret = null;
		if (json != null && !json.isEmpty()) {
			JSONObject jsonObj = new JSONObject(json);
			ret = deserialize(jsonObj);
		}
		return ret;
	}

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_ScheduleDetailEntity deserialize(JSONObject jsonObj) {
		Api_DOCTOR_ScheduleDetailEntity ret = null;
		// A null or empty object yields null; a missing id or date reads as 0.
		if (jsonObj != null && jsonObj.length() > 0) {
			ret = new Api_DOCTOR_ScheduleDetailEntity();
			ret.id = jsonObj.optLong("id");
			if (!jsonObj.isNull("comments")) {
				ret.comments = jsonObj.optString("comments", null);
			}
			ret.date = jsonObj.optLong("date");
			// A missing or JSON-null range leaves the field null, and serialize then omits the
			// key.
			if (!jsonObj.isNull("range")) {
				ret.range = jsonObj.optString("range", null);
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
		ret.put("id", id);
		if (comments != null) {
			ret.put("comments", comments);
		}
		ret.put("date", date);
		if (range != null) {
			ret.put("range", range);
		}
		return ret;
	}

}
