/*
 * Maps a JSON object with a single boolean "value" key to a public field and back; a null string,
 * an empty string or a key-less object deserializes to null rather than to an instance.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_BoolResp {

	public boolean value;

	public static Api_BoolResp deserialize(String json) throws JSONException {
		return (json == null || json.isEmpty()) ? null : deserialize(new JSONObject(
				json));
	}

	public static Api_BoolResp deserialize(JSONObject jsonObj) {
		if (null == jsonObj || jsonObj.length() <= 0) {
			return null;
		}

		Api_BoolResp rst = new Api_BoolResp();

		// A missing "value" key yields false.
		rst.value = jsonObj.optBoolean("value");

		return rst;
	}

	public JSONObject serialize() throws JSONException {
		JSONObject jsonObj = new JSONObject();

		jsonObj.put("value", value);

		return jsonObj;
	}

	public Api_BoolResp() {
		super();
	}

}
