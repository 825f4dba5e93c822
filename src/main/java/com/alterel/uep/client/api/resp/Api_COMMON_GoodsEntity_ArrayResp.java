/*
 * Wraps a list of goods records under the JSON key "value"; each element is converted by the goods
 * class's own deserialize and serialize.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_COMMON_GoodsEntity_ArrayResp {

	public List<Api_COMMON_GoodsEntity> value;

	public static Api_COMMON_GoodsEntity_ArrayResp deserialize(String json)
			throws JSONException {
		return (json == null || json.isEmpty()) ? null : deserialize(new JSONObject(
				json));
	}

	public static Api_COMMON_GoodsEntity_ArrayResp deserialize(JSONObject jsonObj) {
		if (null == jsonObj || jsonObj.length() <= 0) {
			return null;
		}

		Api_COMMON_GoodsEntity_ArrayResp rst = new Api_COMMON_GoodsEntity_ArrayResp();

		JSONArray rstList = jsonObj.optJSONArray("value");
		// Without a "value" array the list stays null, which serialize maps back to omitting the
		// key.
		if (rstList != null) {
			int len = rstList.length();
			rst.value = new ArrayList<Api_COMMON_GoodsEntity>(len);

			JSONObject itemJson = null;
			for (int i = 0; i < len; i++) {
				itemJson = rstList.optJSONObject(i);
				// Non-object and empty-object elements are dropped, so the list can be shorter
				// than the JSON array but never holds null.
				if (itemJson != null && itemJson.length() > 0) {
					rst.value.add(Api_COMMON_GoodsEntity.deserialize(itemJson));
				}
			}
		}

		return rst;
	}

	public JSONObject serialize() throws JSONException {
		JSONObject jsonObj = new JSONObject();

		if (value != null) {
			JSONArray itemList = new JSONArray();

			for (Api_COMMON_GoodsEntity item : value) {
				// A list holding only null entries still writes "value": [], which deserializes to
				// an empty list.
				if (null != item) {
					itemList.put(item.serialize());
				}
			}

			jsonObj.put("value", itemList);
		}

		return jsonObj;
	}

	public Api_COMMON_GoodsEntity_ArrayResp() {
		super();
	}
}
