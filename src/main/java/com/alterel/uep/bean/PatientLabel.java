/*
 * Serializable wrapper around a list of label entities, with static parsers that read a "label"
 * JSON array into that list. The string parser builds a JSONObject and delegates to the object
 * parser. That parser returns the bare list rather than the PatientLabel.
 */
package com.alterel.uep.bean;

import com.alterel.uep.client.api.resp.Api_DOCTOR_LableEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PatientLabel implements Serializable {
	public List<Api_DOCTOR_LableEntity> label;

	public List<Api_DOCTOR_LableEntity> getLabel() {
		return label;
	}

	public void setLabel(List<Api_DOCTOR_LableEntity> label) {
		this.label = label;
	}
	
	public static List<Api_DOCTOR_LableEntity> deserialize(String jsonStr) throws JSONException {
		// Null or empty input returns null. Malformed JSON throws JSONException from the
		// JSONObject constructor.
		if (jsonStr == null || jsonStr.isEmpty()) {
			return null;
		}
		JSONObject responseJson = new JSONObject(jsonStr);
		return deserialize(responseJson);
	}
	
	public static List<Api_DOCTOR_LableEntity> deserialize(JSONObject responseJson) {
		if (responseJson == null || responseJson.length() <= 0) {
			return null;
		}
		PatientLabel patientLabel = new PatientLabel();
		
		JSONArray dataArray = responseJson.optJSONArray("label");
		// A missing "label" array leaves the list null, so the method returns null. An array whose
		// entries are all skipped gives an empty list instead.
		if (dataArray != null) {
			int itemSize = dataArray.length();
			patientLabel.label = new ArrayList<>(itemSize);
			JSONObject itemJson;
			for (int i = 0; i < itemSize; i++) {
				itemJson = dataArray.optJSONObject(i);
				// Non-object and empty-object entries are skipped, so the list can be shorter than
				// the array; for example, a two-element array whose first element is {} yields a
				// one-element list.
				if (itemJson != null && itemJson.length() > 0) {
					patientLabel.label.add(Api_DOCTOR_LableEntity.deserialize(itemJson));
				}
			}
		}
		return patientLabel.label;
	}
}
