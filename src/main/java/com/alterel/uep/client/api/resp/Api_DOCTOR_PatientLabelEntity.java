/*
 * Converts a label record of id, user id, name and colour between a JSON object and public fields.
 * deserialize(String) parses the text and passes it to deserialize(JSONObject), and serialize
 * writes the fields back.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/// <summary>
/// 标签表 
/// </summary>
public class Api_DOCTOR_PatientLabelEntity {

	public long id; /// 标签ID
	public long userId; /// 用户id
	public String labelName; /// 标签名称
	public String labelColor; /// 标签颜色

	public static Api_DOCTOR_PatientLabelEntity deserialize(String json) throws JSONException {
		return json != null && !json.isEmpty() ? deserialize(new JSONObject(json)) : null;
	}

	public static Api_DOCTOR_PatientLabelEntity deserialize(JSONObject json) {
		Api_DOCTOR_PatientLabelEntity entity = null;
		// An empty object such as {} yields null rather than a blank label.
		if (json != null && json.length() > 0) {
			entity = new Api_DOCTOR_PatientLabelEntity();

			// Missing or non-numeric ids become 0, and serialize always writes them.
			entity.id = json.optLong("id");
			entity.userId = json.optLong("userId");
			if (!json.isNull("labelName")) {
				entity.labelName = json.optString("labelName", null);
			}
			if (!json.isNull("labelColor")) {
				entity.labelColor = json.optString("labelColor", null);
			}
		}
		return entity;
	}

	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();

		json.put("id", this.id);
		json.put("userId", this.userId);
		// Null name or colour is omitted rather than written as JSON null.
		if (this.labelName != null) {
			json.put("labelName", this.labelName);
		}
		if (this.labelColor != null) {
			json.put("labelColor", this.labelColor);
		}

		return json;
	}

}
