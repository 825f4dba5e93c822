/*
 * Maps one hospital record, an id, a doctor count and six text fields for name, address, phone and
 * region, between JSON and public fields under the same key names. deserialize returns null for
 * null, empty or key-less input; otherwise id and doctorNum default to 0 and the text fields stay
 * null when absent or JSON null. serialize always writes the two numbers and only the non-null
 * text fields.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_COMMON_HospitalEntity {

	public long id;
	public String name;
	public String addr;
	public String telephone;
	public String province;
	public String district;
	public String city;
	public int doctorNum;

	public static Api_COMMON_HospitalEntity deserialize(String json)
			throws JSONException {
		// Unparseable text throws JSONException from the JSONObject constructor.
		return (json == null || json.isEmpty()) ? null : deserialize(new JSONObject(
				json));
	}

	public static Api_COMMON_HospitalEntity deserialize(JSONObject jsonObj) {
		if (null == jsonObj || jsonObj.length() <= 0) {
			return null;
		}

		Api_COMMON_HospitalEntity rst = new Api_COMMON_HospitalEntity();

		rst.id = jsonObj.optLong("id");

		if (!jsonObj.isNull("name")) {
			rst.name = jsonObj.optString("name", null);
		}

		if (!jsonObj.isNull("addr")) {
			rst.addr = jsonObj.optString("addr", null);
		}

		if (!jsonObj.isNull("telephone")) {
			rst.telephone = jsonObj.optString("telephone", null);
		}

		if (!jsonObj.isNull("province")) {
			rst.province = jsonObj.optString("province", null);
		}

		if (!jsonObj.isNull("city")) {
			rst.city = jsonObj.optString("city", null);
		}

		if (!jsonObj.isNull("district")) {
			rst.district = jsonObj.optString("district", null);
		}

		// A missing doctorNum reads as 0, so a serialized copy shows 0 rather than omitting the
		// key.
		rst.doctorNum = jsonObj.optInt("doctorNum");

		return rst;
	}

	public JSONObject serialize() throws JSONException {
		JSONObject jsonObj = new JSONObject();

		jsonObj.put("id", id);

		if (name != null) {
			jsonObj.put("name", name);
		}

		if (addr != null) {
			jsonObj.put("addr", addr);
		}

		if (telephone != null) {
			jsonObj.put("telephone", telephone);
		}

		if (province != null) {
			jsonObj.put("province", province);
		}

		if (city != null) {
			jsonObj.put("city", city);
		}

		if (district != null) {
			jsonObj.put("district", district);
		}

		jsonObj.put("doctorNum", doctorNum);

		return jsonObj;
	}

	public Api_COMMON_HospitalEntity() {
		super();
	}
}
