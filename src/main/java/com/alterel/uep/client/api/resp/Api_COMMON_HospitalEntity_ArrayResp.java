/*
 * Wraps a list of hospital records under the JSON key "value", with each element converted by the
 * hospital class's deserialize and serialize.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_COMMON_HospitalEntity_ArrayResp {

	public List<Api_COMMON_HospitalEntity> value;

	public static Api_COMMON_HospitalEntity_ArrayResp deserialize(String json)
			throws JSONException {
		// Null or empty text returns null; malformed text throws JSONException.
		return (json == null || json.isEmpty()) ? null : deserialize(new JSONObject(
				json));
	}

	public static Api_COMMON_HospitalEntity_ArrayResp deserialize(
			JSONObject jsonObj) {
		if (null == jsonObj || jsonObj.length() <= 0) {
			return null;
		}

		Api_COMMON_HospitalEntity_ArrayResp rst = new Api_COMMON_HospitalEntity_ArrayResp();

		// A missing or non-array "value" leaves the list null; an empty array gives an empty list.
		JSONArray rstList = jsonObj.optJSONArray("value");
		if (rstList != null) {
			int len = rstList.length();
			rst.value = new ArrayList<Api_COMMON_HospitalEntity>(len);

			JSONObject itemJson = null;
			for (int i = 0; i < len; i++) {
				itemJson = rstList.optJSONObject(i);
				// Only non-empty object elements are converted, so each added entry is a non-null
				// instance.
				if (itemJson != null && itemJson.length() > 0) {
					rst.value
							.add(Api_COMMON_HospitalEntity.deserialize(itemJson));
				}
			}
		}

		return rst;
	}

	public JSONObject serialize() throws JSONException {
		JSONObject jsonObj = new JSONObject();

		// A null list omits the key, giving {}, which deserializes to null.
		if (value != null) {
			JSONArray itemList = new JSONArray();

			for (Api_COMMON_HospitalEntity item : value) {
				if (null != item) {
					itemList.put(item.serialize());
				}
			}

			jsonObj.put("value", itemList);
		}

		return jsonObj;
	}

	public Api_COMMON_HospitalEntity_ArrayResp() {
		super();
	}
}
