/*
 * Wraps a list of plug records under the key "value". Each array item becomes an entity through
 * that entity's deserialize, and each entity goes back out through its serialize.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_PlugEntity_ArrayResp {

	public List<Api_DOCTOR_PlugEntity> value;

	public static Api_DOCTOR_PlugEntity_ArrayResp deserialize(String json) throws JSONException {
		return json != null && !json.isEmpty() ? deserialize(new JSONObject(json)) : null;
	}

	public static Api_DOCTOR_PlugEntity_ArrayResp deserialize(JSONObject json) {
		Api_DOCTOR_PlugEntity_ArrayResp entity = null;
		// An empty wrapper yields null, so a wrapper serialized with a null list ({}) does not
		// come back as an object.
		if (json != null && json.length() > 0) {
			entity = new Api_DOCTOR_PlugEntity_ArrayResp();

			JSONArray value = json.optJSONArray("value");
			// A missing or non-array "value" leaves the list null. An empty array gives an empty
			// list.
			if (value != null) {
				int value_count = value.length();
				entity.value = new ArrayList<Api_DOCTOR_PlugEntity>(value_count);

				JSONObject tempItem = null;
				for (int i = 0; i < value_count; i++) {
					tempItem = value.optJSONObject(i);
					// Non-object items and empty objects are skipped, so the list may hold fewer
					// items than value_count.
					if (tempItem != null && tempItem.length() > 0) {
						entity.value.add(Api_DOCTOR_PlugEntity.deserialize(tempItem));
					}
				}
			}
		}
		return entity;
	}

	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();

		if (this.value != null) {
			JSONArray value = new JSONArray();
			for (Api_DOCTOR_PlugEntity tempItem : this.value) {
				// Null entries are dropped from the output array.
				if (tempItem != null) {
					value.put(tempItem.serialize());
				}
			}
			json.put("value", value);
		}

		return json;
	}

}
