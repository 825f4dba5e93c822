/*
 * Converts a patient record with an age, a numeric sex and an array of label ids between a JSON
 * object and public fields. deserialize(String) parses the text and passes it to
 * deserialize(JSONObject). serialize writes the fields back, leaving out strings and the id array
 * when they are null. Numbers default to 0 when missing.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/// <summary>
/// 病人管理 
/// </summary>
public class Api_DOCTOR_PatientEntity {

	public String name; /// 名称
	public int age; /// 年龄
	public int sex; /// 性别
	public String phoneNumber; /// 电话号码
	public int height; /// 身高
	public int weight; /// 体重
	public String cancer; /// 癌症类别
	public String city; /// 城市
	public long[] labelId; /// 标签ID数组

	public static Api_DOCTOR_PatientEntity deserialize(String json) throws JSONException {
		return json != null && !json.isEmpty() ? deserialize(new JSONObject(json)) : null;
	}

	public static Api_DOCTOR_PatientEntity deserialize(JSONObject json) {
		Api_DOCTOR_PatientEntity entity = null;
		// An empty object such as {} returns null instead of an entity.
		if (json != null && json.length() > 0) {
			entity = new Api_DOCTOR_PatientEntity();

			if (!json.isNull("name")) {
				entity.name = json.optString("name", null);
			}
			entity.age = json.optInt("age");
			// sex is an int here and is read with optInt, so a text value such as "M" becomes 0.
			entity.sex = json.optInt("sex");
			if (!json.isNull("phoneNumber")) {
				entity.phoneNumber = json.optString("phoneNumber", null);
			}
			entity.height = json.optInt("height");
			entity.weight = json.optInt("weight");
			if (!json.isNull("cancer")) {
				entity.cancer = json.optString("cancer", null);
			}
			if (!json.isNull("city")) {
				entity.city = json.optString("city", null);
			}

			// A missing or non-array labelId leaves the field null, which serialize then omits.
			JSONArray labelId = json.optJSONArray("labelId");
			if (labelId != null) {
				int labelId_count = labelId.length();
				// The array keeps one slot for each JSON element. Elements that can't be read as a
				// number become 0, so [3, "x"] gives {3, 0}.
				entity.labelId = new long[labelId_count];

				for (int i = 0; i < labelId_count; i++) {
					entity.labelId[i] = labelId.optLong(i);
				}
			}
		}
		return entity;
	}

	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();

		if (this.name != null) {
			json.put("name", this.name);
		}
		// Numeric fields are written even when 0.
		json.put("age", this.age);
		json.put("sex", this.sex);
		if (this.phoneNumber != null) {
			json.put("phoneNumber", this.phoneNumber);
		}
		json.put("height", this.height);
		json.put("weight", this.weight);
		if (this.cancer != null) {
			json.put("cancer", this.cancer);
		}
		if (this.city != null) {
			json.put("city", this.city);
		}

		// A null array omits the key, while an empty array writes [].
		if (this.labelId != null) {
			JSONArray labelId = new JSONArray();
			for (long tempItem : this.labelId) {
				labelId.put(tempItem);
			}
			json.put("labelId", labelId);
		}

		return json;
	}

}
