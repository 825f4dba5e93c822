/*
 * Holds one parameter record, a long id, an int idx and three strings obj, name and value, copied
 * between JSON and public fields with matching keys.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_COMMON_ParamEntity {

	public long id;
	public String obj;
	public String name;
	public String value;
	public int idx;

	public static Api_COMMON_ParamEntity deserialize(String json)
			throws JSONException {
		return (json == null || json.isEmpty()) ? null : deserialize(new JSONObject(
				json));
	}

	public static Api_COMMON_ParamEntity deserialize(JSONObject jsonObj) {
		if (null == jsonObj || jsonObj.length() <= 0) {
			return null;
		}

		Api_COMMON_ParamEntity rst = new Api_COMMON_ParamEntity();

		// An absent id or idx reads as 0; serialize always writes both, so its output is never {}.
		rst.id = jsonObj.optLong("id");

		if (!jsonObj.isNull("obj")) {
			rst.obj = jsonObj.optString("obj", null);
		}

		if (!jsonObj.isNull("name")) {
			rst.name = jsonObj.optString("name", null);
		}

		// The "value" string is kept as null when missing or JSON null, and serialize then leaves
		// the key out.
		if (!jsonObj.isNull("value")) {
			rst.value = jsonObj.optString("value", null);
		}

		rst.idx = jsonObj.optInt("idx");

		return rst;
	}

	public JSONObject serialize() throws JSONException {
		JSONObject jsonObj = new JSONObject();

		jsonObj.put("id", id);

		if (obj != null) {
			jsonObj.put("obj", obj);
		}

		if (name != null) {
			jsonObj.put("name", name);
		}

		if (value != null) {
			jsonObj.put("value", value);
		}

		jsonObj.put("idx", idx);

		return jsonObj;
	}

	public Api_COMMON_ParamEntity() {
		super();
	}

}
