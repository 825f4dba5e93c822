/*
 * Wraps a list of parameter records under the JSON key "value", handing each element to the
 * parameter class's deserialize and serialize.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_COMMON_ParamEntity_ArrayResp {

	public List<Api_COMMON_ParamEntity> value;

	public static Api_COMMON_ParamEntity_ArrayResp deserialize(String json)
			throws JSONException {
		return (json == null || json.isEmpty()) ? null : deserialize(new JSONObject(
				json));
	}

	public static Api_COMMON_ParamEntity_ArrayResp deserialize(JSONObject jsonObj) {
		if (null == jsonObj || jsonObj.length() <= 0) {
			return null;
		}

		Api_COMMON_ParamEntity_ArrayResp rst = new Api_COMMON_ParamEntity_ArrayResp();

		// The list is created only when "value" is a JSON array, sized to its length; otherwise it
		// stays null.
		JSONArray rstList = jsonObj.optJSONArray("value");
		if (rstList != null) {
			int len = rstList.length();
			rst.value = new ArrayList<Api_COMMON_ParamEntity>(len);

			JSONObject itemJson = null;
			for (int i = 0; i < len; i++) {
				itemJson = rstList.optJSONObject(i);
				// Elements that are not objects, or are {}, are skipped, so [{"id":2},null,{}]
				// yields one entry.
				if (itemJson != null && itemJson.length() > 0) {
					rst.value.add(Api_COMMON_ParamEntity.deserialize(itemJson));
				}
			}
		}

		return rst;
	}

	public JSONObject serialize() throws JSONException {
		JSONObject jsonObj = new JSONObject();

		if (value != null) {
			JSONArray itemList = new JSONArray();

			// Null entries are skipped on output, so a list of three with one null writes an array
			// of two.
			for (Api_COMMON_ParamEntity item : value) {
				if (null != item) {
					itemList.put(item.serialize());
				}
			}

			jsonObj.put("value", itemList);
		}

		return jsonObj;
	}

	public Api_COMMON_ParamEntity_ArrayResp() {
		super();
	}
}
