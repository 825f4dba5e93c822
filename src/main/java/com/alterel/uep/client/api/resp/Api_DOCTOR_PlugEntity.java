/*
 * Converts a plug record between a JSON object and public fields. The record holds a name, a sort
 * order, iOS and Android content strings, an icon, a type and a features string.
 * deserialize(String) parses the text and passes it to deserialize(JSONObject), and serialize
 * writes the fields back. Numbers default to 0 when missing, and null strings are omitted on
 * output.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_PlugEntity {

	public long plugId;					/// 主键
	public String plugName;				/// 功能名
	public int sortOrder;				/// 顺序
	public String iosContent;			/// ios跳转
	public String androidContent;		/// 安卓跳转
	public String icon; 				/// 图标
	public int type;
	public String features;             /// 特性

	public static Api_DOCTOR_PlugEntity deserialize(String json) throws JSONException {
		return json != null && !json.isEmpty() ? deserialize(new JSONObject(json)) : null;
	}

	public static Api_DOCTOR_PlugEntity deserialize(JSONObject json) {
		Api_DOCTOR_PlugEntity entity = null;
		// An empty object such as {} yields null rather than a blank record.
		if (json != null && json.length() > 0) {
			entity = new Api_DOCTOR_PlugEntity();

			entity.plugId = json.optLong("plugId");
			if (!json.isNull("plugName")) {
				entity.plugName = json.optString("plugName", null);
			}
			// A missing or non-numeric sortOrder becomes 0, so unsorted items share that position.
			entity.sortOrder = json.optInt("sortOrder");
			if (!json.isNull("iosContent")) {
				entity.iosContent = json.optString("iosContent", null);
			}
			if (!json.isNull("androidContent")) {
				entity.androidContent = json.optString("androidContent", null);
			}
			if (!json.isNull("icon")) {
				entity.icon = json.optString("icon", null);
			}
			// type has no field comment. It is read with optInt, so a missing value gives 0.
			entity.type = json.optInt("type");
			// features is a single string. A JSON array or object under this key is stored as its
			// JSON text by optString.
			if (!json.isNull("features")) {
				entity.features = json.optString("features", null);
			}
		}
		return entity;
	}

	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();

		// plugId, sortOrder and type are always written, even when 0.
		json.put("plugId", this.plugId);
		if (this.plugName != null) {
			json.put("plugName", this.plugName);
		}
		json.put("sortOrder", this.sortOrder);
		// Each platform's content string is omitted when null, independently of the other.
		if (this.iosContent != null) {
			json.put("iosContent", this.iosContent);
		}
		if (this.androidContent != null) {
			json.put("androidContent", this.androidContent);
		}
		if (this.icon != null) {
			json.put("icon", this.icon);
		}
		json.put("type", this.type);
		if (this.features != null) {
			json.put("features", this.features);
		}

		return json;
	}

}
