/*
 * Wraps a list of file log records under the JSON key "value", handing each element to the record
 * class's own deserialize and serialize.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_COMMON_FileLogEntity_ArrayResp {

	public List<Api_COMMON_FileLogEntity> value;

	public static Api_COMMON_FileLogEntity_ArrayResp deserialize(String json)
			throws JSONException {
		return (json == null || json.isEmpty()) ? null : deserialize(new JSONObject(
				json));
	}

	public static Api_COMMON_FileLogEntity_ArrayResp deserialize(
			JSONObject jsonObj) {
		if (null == jsonObj || jsonObj.length() <= 0) {
			return null;
		}

		Api_COMMON_FileLogEntity_ArrayResp rst = new Api_COMMON_FileLogEntity_ArrayResp();

		// value stays null when the key is missing or is not an array; an empty array gives an
		// empty list.
		JSONArray rstList = jsonObj.optJSONArray("value");
		if (rstList != null) {
			int len = rstList.length();
			rst.value = new ArrayList<Api_COMMON_FileLogEntity>(len);

			JSONObject itemJson = null;
			for (int i = 0; i < len; i++) {
				itemJson = rstList.optJSONObject(i);
				// Elements that are not objects or are empty objects are skipped, so
				// [{"id":1},{},5] yields a list of one and no null entries.
				if (itemJson != null && itemJson.length() > 0) {
					rst.value.add(Api_COMMON_FileLogEntity
							.deserialize(itemJson));
				}
			}
		}

		return rst;
	}

	public JSONObject serialize() throws JSONException {
		JSONObject jsonObj = new JSONObject();

		if (value != null) {
			JSONArray itemList = new JSONArray();

			for (Api_COMMON_FileLogEntity item : value) {
				// Null list entries are dropped; a null list leaves out "value" entirely, giving
				// {}, which deserializes to null.
				if (null != item) {
					itemList.put(item.serialize());
				}
			}

			jsonObj.put("value", itemList);
		}

		return jsonObj;
	}

	public Api_COMMON_FileLogEntity_ArrayResp() {
		super();
	}
}
