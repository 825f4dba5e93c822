/*
 * Groups the answers given at one step under an id, with a list of answer bodies and an integer
 * trementPresent value. Reading and writing each body is handed to Api_PATIENT_AnswerBody, which
 * in turn hands its nested key-value lists further down.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_PATIENT_AnswerEntity  {

	public long id;
	public int step;
	public List<Api_PATIENT_AnswerBody> answerBodys;
	public int trementPresent;

	
	public static Api_PATIENT_AnswerEntity deserialize(String str) throws JSONException{
		if(str != null && !str.isEmpty()){
			JSONObject obj = new JSONObject(str);
			return deserialize(obj);
		}
		return null;
	}
	
	public static Api_PATIENT_AnswerEntity deserialize(JSONObject jsonObject) {
		// An object with no keys gives null, so callers must check the result before use.
		if(jsonObject == null || jsonObject.length()<=0 )		return null;
		Api_PATIENT_AnswerEntity o = new Api_PATIENT_AnswerEntity();
		o.id = jsonObject.optLong("id");
		o.step = jsonObject.optInt("step");
		JSONArray answerBodys_Array = jsonObject.optJSONArray("answerBodys");
		// If answerBodys is missing or not an array, the list stays null and serialize later omits
		// it.
		if(answerBodys_Array != null){
			int answerBodys_Size = answerBodys_Array.length();
			o.answerBodys = new ArrayList<Api_PATIENT_AnswerBody>(answerBodys_Size);
			for(int i=0;i< answerBodys_Size; i++){
				JSONObject subJson_ = answerBodys_Array.optJSONObject(i);
				// Empty or non-object bodies are not added, so the list may be shorter than the
				// array.
				if(subJson_ != null && subJson_.length()>0)		o.answerBodys.add(Api_PATIENT_AnswerBody.deserialize(subJson_));
			}
		}
		// A missing trementPresent reads as 0, as do a missing id and step.
		o.trementPresent = jsonObject.optInt("trementPresent");
		return o;
	}

	public JSONObject serialize() throws JSONException{
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("id", this.id);
		jsonObject.put("step", this.step);
		if(this.answerBodys != null){
			JSONArray answerBodys_Array = new JSONArray();
			// Null bodies are left out of the written array.
			for(Api_PATIENT_AnswerBody answerBodys_ : this.answerBodys)
				if(answerBodys_ != null) answerBodys_Array.put(answerBodys_.serialize());
			jsonObject.put("answerBodys", answerBodys_Array);
		}
		jsonObject.put("trementPresent", this.trementPresent);
		return jsonObject;
	}
}
