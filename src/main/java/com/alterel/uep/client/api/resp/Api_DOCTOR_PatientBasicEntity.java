/*
 * Converts a patient record between an org.json object and public fields, in both directions.
 * deserialize(String) parses the text and passes the result to deserialize(JSONObject), which
 * fills a new instance key by key. The label and features lists are built by calling each element
 * type's own deserialize on every array item. serialize walks the same fields back out and calls
 * each element's serialize. Numeric fields fall back to 0 when their key is absent, while string
 * and list fields stay null and are then left out of the output.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is public and mutable, and nothing sets a default. A fresh instance therefore
 * serializes with 0 for every number and omits every string and list.
 */
public class Api_DOCTOR_PatientBasicEntity {

	public long id;						/// ID
	public long userId;					/// 用户ID
	public String name;					/// 姓名
	public String birthday;					/// 生日
	public String sex;						/// 性别
	public String phoneNumber;				/// 电话
	public String updateTime;				/// 更新时间
	public String space;					/// 地区
	public String address;					/// 地址
	public String firstClinicDate;			/// 初诊时间
	public String firstHospitalizedDate;	/// 首次住院时间
	public String comment;					/// 评论
	/**
	 * city, cancer and headImg are read like the commented strings above: null when the key is
	 * missing or holds JSON null.
	 */
	public String city;
	/**
	 * height, weight, compassProgress and type use optInt, so a missing or non-numeric value
	 * becomes 0.
	 */
	public int height;
	public int weight;
	public String cancer;
	public int compassProgress;
	public String headImg;
	/**
	 * label and features stay null when their key is absent or not an array, and become an empty
	 * list for [].
	 */
	public List<Api_DOCTOR_LableEntity> label;
	public List<Api_KeyValuePair> features;
	public int type;

	public static Api_DOCTOR_PatientBasicEntity deserialize(String json) throws JSONException {
		// Null or empty text returns null without parsing. Any other text that is not a valid JSON
		// object makes the JSONObject constructor throw JSONException.
		return json != null && !json.isEmpty() ? deserialize(new JSONObject(json)) : null;
	}

	public static Api_DOCTOR_PatientBasicEntity deserialize(JSONObject json) {
		Api_DOCTOR_PatientBasicEntity entity = null;
		// An empty object such as {} yields null rather than a blank entity, so callers must
		// null-check even after a successful parse.
		if (json != null && json.length() > 0) {
			entity = new Api_DOCTOR_PatientBasicEntity();

			// optLong gives 0 when the key is missing or not numeric, so a missing id cannot be
			// told apart from id 0.
			entity.id = json.optLong("id");
			entity.userId = json.optLong("userId");

			// isNull is true both for a missing key and for an explicit JSON null, and in either
			// case the field stays null. optString turns a non-string value into its text form.
			if (!json.isNull("name")) {
				entity.name = json.optString("name", null);
			}
			if (!json.isNull("birthday")) {
				entity.birthday = json.optString("birthday", null);
			}
			if (!json.isNull("sex")) {
				entity.sex = json.optString("sex", null);
			}
			if (!json.isNull("phoneNumber")) {
				entity.phoneNumber = json.optString("phoneNumber", null);
			}
			if (!json.isNull("updateTime")) {
				entity.updateTime = json.optString("updateTime", null);
			}
			if (!json.isNull("space")) {
				entity.space = json.optString("space", null);
			}
			if (!json.isNull("address")) {
				entity.address = json.optString("address", null);
			}
			if (!json.isNull("firstClinicDate")) {
				entity.firstClinicDate = json.optString("firstClinicDate", null);
			}
			if (!json.isNull("firstHospitalizedDate")) {
				entity.firstHospitalizedDate = json.optString("firstHospitalizedDate", null);
			}
			if (!json.isNull("comment")) {
				entity.comment = json.optString("comment", null);
			}
			if (!json.isNull("city")) {
				entity.city = json.optString("city", null);
			}
			entity.height = json.optInt("height");
			entity.weight = json.optInt("weight");
			if (!json.isNull("cancer")) {
				entity.cancer = json.optString("cancer", null);
			}
			entity.compassProgress = json.optInt("compassProgress");
			if (!json.isNull("headImg")) {
				entity.headImg = json.optString("headImg", null);
			}

			// optJSONArray returns null for a missing key or a non-array value, which leaves label
			// null.
			JSONArray label = json.optJSONArray("label");
			if (label != null) {
				int label_count = label.length();
				// Capacity is the raw array length, but the list can end up shorter. Items that
				// are not objects, or are empty objects, are skipped, so [{}, 5, {"id":1}] gives
				// one entry.
				entity.label = new ArrayList<Api_DOCTOR_LableEntity>(label_count);

				JSONObject tempItem = null;
				for (int i = 0; i < label_count; i++) {
					tempItem = label.optJSONObject(i);
					if (tempItem != null && tempItem.length() > 0) {
						entity.label.add(Api_DOCTOR_LableEntity.deserialize(tempItem));
					}
				}
			}
			JSONArray features = json.optJSONArray("features");
			if (features != null) {
				int features_count = features.length();
				entity.features = new ArrayList<Api_KeyValuePair>(features_count);

				JSONObject tempItem = null;
				for (int i = 0; i < features_count; i++) {
					tempItem = features.optJSONObject(i);
					if (tempItem != null && tempItem.length() > 0) {
						entity.features.add(Api_KeyValuePair.deserialize(tempItem));
					}
				}
			}
			entity.type = json.optInt("type");
		}
		return entity;
	}

	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();

		json.put("id", this.id);
		json.put("userId", this.userId);
		if (this.name != null) {
			json.put("name", this.name);
		}
		if (this.birthday != null) {
			json.put("birthday", this.birthday);
		}
		if (this.sex != null) {
			json.put("sex", this.sex);
		}
		if (this.phoneNumber != null) {
			json.put("phoneNumber", this.phoneNumber);
		}
		if (this.updateTime != null) {
			json.put("updateTime", this.updateTime);
		}
		if (this.space != null) {
			json.put("space", this.space);
		}
		if (this.address != null) {
			json.put("address", this.address);
		}
		if (this.firstClinicDate != null) {
			json.put("firstClinicDate", this.firstClinicDate);
		}
		if (this.firstHospitalizedDate != null) {
			json.put("firstHospitalizedDate", this.firstHospitalizedDate);
		}
		if (this.comment != null) {
			json.put("comment", this.comment);
		}
		if (this.city != null) {
			json.put("city", this.city);
		}
		// Numbers are written even when 0, so a round trip turns a missing number into an explicit
		// 0.
		json.put("height", this.height);
		json.put("weight", this.weight);
		if (this.cancer != null) {
			json.put("cancer", this.cancer);
		}
		json.put("compassProgress", this.compassProgress);
		if (this.headImg != null) {
			json.put("headImg", this.headImg);
		}

		// Null list entries are dropped, so the output array can be shorter than the list. A null
		// list omits the key, while an empty list writes [].
		if (this.label != null) {
			JSONArray label = new JSONArray();
			for (Api_DOCTOR_LableEntity tempItem : this.label) {
				if (tempItem != null) {
					label.put(tempItem.serialize());
				}
			}
			json.put("label", label);
		}
		if (this.features != null) {
			JSONArray features = new JSONArray();
			for (Api_KeyValuePair tempItem : this.features) {
				if (tempItem != null) {
					features.put(tempItem.serialize());
				}
			}
			json.put("features", features);
		}
		json.put("type", this.type);

		return json;
	}

}
