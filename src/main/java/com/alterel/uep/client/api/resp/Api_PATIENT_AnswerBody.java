/*
 * Describes one answer to a question: a sequence id, a type, the question text, a choice input
 * type, and three lists of key-value items. The lists hold the answer itself and its text and
 * image attachments. All three lists are read and written by the same pattern, with each item
 * going through Api_PATIENT_KeyValue.deserialize or serialize. A change to one list's handling
 * usually belongs in all three.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_PATIENT_AnswerBody  {

	public long seqId;
	public int type;
	public String question;
	public List<Api_PATIENT_KeyValue> answerValue;
	public int choiceInputType;
	public List<Api_PATIENT_KeyValue> attchTextMapEntity;
	public List<Api_PATIENT_KeyValue> attchImageMapEntity;
	
	public static Api_PATIENT_AnswerBody deserialize(String str) throws JSONException{
		if(str != null && !str.isEmpty()){
			JSONObject obj = new JSONObject(str);
			return deserialize(obj);
		}
		return null;
	}
	
	public static Api_PATIENT_AnswerBody deserialize(JSONObject jsonObject) {
		if(jsonObject == null || jsonObject.length()<=0 )		return null;
		Api_PATIENT_AnswerBody o = new Api_PATIENT_AnswerBody();
		o.seqId = jsonObject.optLong("seqId");
		o.type = jsonObject.optInt("type");
		// question is left null when the key is absent or JSON null.
		if(!jsonObject.isNull("question"))	o.question = jsonObject.optString("question", null);
		JSONArray answerValue_Array = jsonObject.optJSONArray("answerValue");
		// A list stays null when its key is missing or not an array, which differs from an empty
		// array giving an empty list. serialize keeps this difference by omitting null lists and
		// writing [] for empty ones.
		if(answerValue_Array != null){
			int answerValue_Size = answerValue_Array.length();
			o.answerValue = new ArrayList<Api_PATIENT_KeyValue>(answerValue_Size);
			for(int i=0;i< answerValue_Size; i++){
				JSONObject subJson_ = answerValue_Array.optJSONObject(i);
				// Items that are not objects, or are empty objects, are dropped. For example, a
				// three-element array containing one {} yields a list of two.
				if(subJson_ != null && subJson_.length()>0)		o.answerValue.add(Api_PATIENT_KeyValue.deserialize(subJson_));
			}
		}
		// Missing seqId, type and choiceInputType all read as 0.
		o.choiceInputType = jsonObject.optInt("choiceInputType");
		JSONArray attchTextMapEntity_Array = jsonObject.optJSONArray("attchTextMapEntity");
		// The text-attachment list follows the same null, skip and capacity rules as answerValue.
		if(attchTextMapEntity_Array != null){
			int attchTextMapEntity_Size = attchTextMapEntity_Array.length();
			o.attchTextMapEntity = new ArrayList<Api_PATIENT_KeyValue>(attchTextMapEntity_Size);
			for(int i=0;i< attchTextMapEntity_Size; i++){
				JSONObject subJson_ = attchTextMapEntity_Array.optJSONObject(i);
				if(subJson_ != null && subJson_.length()>0)		o.attchTextMapEntity.add(Api_PATIENT_KeyValue.deserialize(subJson_));
			}
		}
		JSONArray attchImageMapEntity_Array = jsonObject.optJSONArray("attchImageMapEntity");
		// The image-attachment list follows the same rules again.
		if(attchImageMapEntity_Array != null){
			int attchImageMapEntity_Size = attchImageMapEntity_Array.length();
			o.attchImageMapEntity = new ArrayList<Api_PATIENT_KeyValue>(attchImageMapEntity_Size);
			for(int i=0;i< attchImageMapEntity_Size; i++){
				JSONObject subJson_ = attchImageMapEntity_Array.optJSONObject(i);
				if(subJson_ != null && subJson_.length()>0)		o.attchImageMapEntity.add(Api_PATIENT_KeyValue.deserialize(subJson_));
			}
		}
		return o;
	}

	public JSONObject serialize() throws JSONException{
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("seqId", this.seqId);
		jsonObject.put("type", this.type);
		if(this.question != null)	jsonObject.put("question", this.question);
		if(this.answerValue != null){
			JSONArray answerValue_Array = new JSONArray();
			// Null list items are skipped when writing, so serialize never puts JSON null inside
			// these arrays.
			for(Api_PATIENT_KeyValue answerValue_ : this.answerValue)
				if(answerValue_ != null) answerValue_Array.put(answerValue_.serialize());
			jsonObject.put("answerValue", answerValue_Array);
		}
		jsonObject.put("choiceInputType", this.choiceInputType);
		if(this.attchTextMapEntity != null){
			JSONArray attchTextMapEntity_Array = new JSONArray();
			for(Api_PATIENT_KeyValue attchTextMapEntity_ : this.attchTextMapEntity)
				if(attchTextMapEntity_ != null) attchTextMapEntity_Array.put(attchTextMapEntity_.serialize());
			jsonObject.put("attchTextMapEntity", attchTextMapEntity_Array);
		}
		if(this.attchImageMapEntity != null){
			JSONArray attchImageMapEntity_Array = new JSONArray();
			for(Api_PATIENT_KeyValue attchImageMapEntity_ : this.attchImageMapEntity)
				if(attchImageMapEntity_ != null) attchImageMapEntity_Array.put(attchImageMapEntity_.serialize());
			jsonObject.put("attchImageMapEntity", attchImageMapEntity_Array);
		}
		return jsonObject;
	}
}
