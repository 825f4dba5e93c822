/*
 * Converts a question and its list of answer strings between a JSON object and public fields.
 * deserialize(String) parses the text and passes it to deserialize(JSONObject), and serialize
 * writes the fields back.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_PatientParamEntity {

	public String question;
	public List<String> answer;

	public static Api_DOCTOR_PatientParamEntity deserialize(String json) throws JSONException {
		return json != null && !json.isEmpty() ? deserialize(new JSONObject(json)) : null;
	}

	public static Api_DOCTOR_PatientParamEntity deserialize(JSONObject json) {
		Api_DOCTOR_PatientParamEntity entity = null;
		// An empty object such as {} yields null.
		if (json != null && json.length() > 0) {
			entity = new Api_DOCTOR_PatientParamEntity();

			if (!json.isNull("question")) {
				entity.question = json.optString("question", null);
			}

			// A missing or non-array "answer" leaves the list null.
			JSONArray answer = json.optJSONArray("answer");
			if (answer != null) {
				int answer_count = answer.length();
				entity.answer = new ArrayList<String>(answer_count);

				for (int i = 0; i < answer_count; i++) {
					// Non-string elements are stored as their text form.
					if (!answer.isNull(i)) {
						entity.answer.add(answer.optString(i, null));
					} else {
						// Each pass adds exactly one element, so the list size equals i here and
						// add(i, null) appends. A JSON null stays in its place, so ["a", null]
						// gives ["a", null].
						entity.answer.add(i, null);
					}
				}
			}
		}
		return entity;
	}

	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();

		if (this.question != null) {
			json.put("question", this.question);
		}

		if (this.answer != null) {
			JSONArray answer = new JSONArray();
			// Each entry is passed to put without a null check, unlike the entity arrays
			// elsewhere, which skip nulls.
			for (String tempItem : this.answer) {
				answer.put(tempItem);
			}
			json.put("answer", answer);
		}

		return json;
	}

}
