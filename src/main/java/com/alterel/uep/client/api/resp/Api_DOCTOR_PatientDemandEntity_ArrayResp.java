/*
 * Wraps a list of demand records under the key "value". Each JSON array item becomes an entity
 * through that entity's deserialize, and each entity goes back out through its serialize.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_PatientDemandEntity_ArrayResp {

	public List<Api_DOCTOR_PatientDemandEntity> value;

	public static Api_DOCTOR_PatientDemandEntity_ArrayResp deserialize(String json) throws JSONException {
		return json != null && !json.isEmpty() ? deserialize(new JSONObject(json)) : null;
	}

	public static Api_DOCTOR_PatientDemandEntity_ArrayResp deserialize(JSONObject json) {
		Api_DOCTOR_PatientDemandEntity_ArrayResp entity = null;
		// An empty wrapper returns null. A wrapper serialized with a null list is written as {},
		// and so it comes back as null, not as an object.
		if (json != null && json.length() > 0) {
			entity = new Api_DOCTOR_PatientDemandEntity_ArrayResp();

			JSONArray value = json.optJSONArray("value");
			// A missing or non-array "value" leaves the list null. An empty array gives an empty
			// list.
			if (value != null) {
				int value_count = value.length();
				entity.value = new ArrayList<Api_DOCTOR_PatientDemandEntity>(value_count);

				JSONObject tempItem = null;
				for (int i = 0; i < value_count; i++) {
					tempItem = value.optJSONObject(i);
					// Non-object items and empty objects are skipped, so the list can be shorter
					// than value_count.
					if (tempItem != null && tempItem.length() > 0) {
						entity.value.add(Api_DOCTOR_PatientDemandEntity.deserialize(tempItem));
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
			for (Api_DOCTOR_PatientDemandEntity tempItem : this.value) {
				// Null entries are dropped, so the output array may hold fewer items than the
				// list.
				if (tempItem != null) {
					value.put(tempItem.serialize());
				}
			}
			json.put("value", value);
		}

		return json;
	}

}
