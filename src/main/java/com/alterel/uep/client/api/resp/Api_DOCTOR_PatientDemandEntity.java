/*
 * Converts a demand record between a JSON object and its public fields. deserialize(String) parses
 * the text and passes it to deserialize(JSONObject), and serialize builds the object back.
 * updateTime is held as a number, so a timestamp string that can't be read as a number becomes 0.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 需求表
 *
 */
public class Api_DOCTOR_PatientDemandEntity {

	public long patientDemandId;	/// 需求ID
	public long patientId;			/// 病人ID
	public String name;				/// 姓名
	public String birthday;			/// 生日
	public String sex;				/// 性别
	public long updateTime;			/// 更新时间
	public String comment;			/// 描述
	public String headImage;		/// 图像
	public String cancer;			/// 类别
	public int amount;  			/// 金额

	public static Api_DOCTOR_PatientDemandEntity deserialize(String json) throws JSONException {
		return json != null && !json.isEmpty() ? deserialize(new JSONObject(json)) : null;
	}

	public static Api_DOCTOR_PatientDemandEntity deserialize(JSONObject json) {
		Api_DOCTOR_PatientDemandEntity entity = null;
		// An empty object such as {} yields null, not an entity holding default values.
		if (json != null && json.length() > 0) {
			entity = new Api_DOCTOR_PatientDemandEntity();

			// Both ids become 0 when missing or non-numeric, and serialize always writes them
			// back.
			entity.patientDemandId = json.optLong("patientDemandId");
			entity.patientId = json.optLong("patientId");

			if (!json.isNull("name")) {
				entity.name = json.optString("name", null);
			}
			if (!json.isNull("birthday")) {
				entity.birthday = json.optString("birthday", null);
			}
			if (!json.isNull("sex")) {
				entity.sex = json.optString("sex", null);
			}
			// A missing updateTime gives 0, and serialize always writes it, so after a round trip
			// an absent value and zero look the same.
			entity.updateTime = json.optLong("updateTime");
			if (!json.isNull("comment")) {
				entity.comment = json.optString("comment", null);
			}
			if (!json.isNull("headImage")) {
				entity.headImage = json.optString("headImage", null);
			}
			if (!json.isNull("cancer")) {
				entity.cancer = json.optString("cancer", null);
			}
			// optInt drops any fraction, so an amount of 12.5 is read as 12.
			entity.amount = json.optInt("amount");
		}
		return entity;
	}

	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();

		json.put("patientDemandId", this.patientDemandId);
		json.put("patientId", this.patientId);
		// Null strings are left out of the output rather than written as JSON null.
		if (this.name != null) {
			json.put("name", this.name);
		}
		if (this.birthday != null) {
			json.put("birthday", this.birthday);
		}
		if (this.sex != null) {
			json.put("sex", this.sex);
		}
		json.put("updateTime", this.updateTime);
		if (this.comment != null) {
			json.put("comment", this.comment);
		}
		if (this.headImage != null) {
			json.put("headImage", this.headImage);
		}
		if (this.cancer != null) {
			json.put("cancer", this.cancer);
		}
		json.put("amount", this.amount);

		return json;
	}

}
