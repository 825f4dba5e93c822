/*
 * Represents one file log record, two numeric ids and two file strings, copied to and from a JSON
 * object with the same key names.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_COMMON_FileLogEntity {

	public long id;
	public long userId;
	public String fileId;
	public String fileName;

	public static Api_COMMON_FileLogEntity deserialize(String json)
			throws JSONException {
		return (json == null || json.isEmpty()) ? null : deserialize(new JSONObject(
				json));
	}

	public static Api_COMMON_FileLogEntity deserialize(JSONObject jsonObj) {
		if (null == jsonObj || jsonObj.length() <= 0) {
			return null;
		}
		Api_COMMON_FileLogEntity rst = new Api_COMMON_FileLogEntity();
		// A missing id or userId reads as 0; serialize always writes both, so its output is never
		// {}.
		rst.id = jsonObj.optLong("id");
		rst.userId = jsonObj.optLong("userId");

		// fileId and fileName stay null when absent or JSON null, and serialize then drops those
		// keys.
		if (!jsonObj.isNull("fileId")) {
			rst.fileId = jsonObj.optString("fileId", null);
		}

		if (!jsonObj.isNull("fileName")) {
			rst.fileName = jsonObj.optString("fileName", null);
		}

		return rst;
	}

	public JSONObject serialize() throws JSONException {
		JSONObject jsonObj = new JSONObject();

		jsonObj.put("id", id);
		jsonObj.put("userId", userId);

		if (fileId != null) {
			jsonObj.put("fileId", fileId);
		}

		if (fileName != null) {
			jsonObj.put("fileName", fileName);
		}
		return jsonObj;
	}

	public Api_COMMON_FileLogEntity() {
		super();
	}
}
