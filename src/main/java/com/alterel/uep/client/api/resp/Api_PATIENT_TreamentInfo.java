/*
 * Copies a record of ids, step, type, a nested answer, a description and a timestamp between Java
 * fields and a JSON object. The nested answer is delegated to Api_PATIENT_AnswerEntity in both
 * directions, and the rest is copied directly.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_PATIENT_TreamentInfo {
	public long id;
	
	public int step;
	
	public int type;
	
	public long doctorId;
	
	public Api_PATIENT_AnswerEntity answerEntity;
	
	public String desc;
	
	public long dateTime;
	
	
	public static Api_PATIENT_TreamentInfo deserialize(String jsonStr) throws JSONException {
		if (null != jsonStr && !jsonStr.isEmpty()) {
			return deserialize(new JSONObject(jsonStr));
		}
		return null;
	}
	
	public static Api_PATIENT_TreamentInfo deserialize(JSONObject obj) {
		if (null == obj || obj.length() <= 0) return null;
		
		Api_PATIENT_TreamentInfo instance = new Api_PATIENT_TreamentInfo();
		
		instance.id = obj.optLong("id");
		
		instance.step = obj.optInt("step");
		
		instance.type = obj.optInt("type");
		
		instance.doctorId = obj.optLong("doctorId");
		
		// optJSONObject gives null when answerEntity is missing or not an object, and that null is
		// passed on to the answer deserializer.
		instance.answerEntity = Api_PATIENT_AnswerEntity.deserialize(obj.optJSONObject("answerEntity"));
		
		if(!obj.isNull("desc"))
        	instance.desc = obj.optString("desc",null);
		
		// dateTime reads as 0 when absent and is always written, so a 0 cannot be told from a
		// missing time.
		instance.dateTime = obj.optLong("dateTime");
		
		return instance;
	}
	
	public JSONObject serialize() throws JSONException {
		JSONObject obj = new JSONObject();
		
		obj.put("id", id);
		
		obj.put("step", step);
		
		obj.put("type", type);
		
		obj.put("doctorId", doctorId);
		
		if(null != answerEntity) {
			obj.put("answerEntity", answerEntity.serialize());
		}
		
		if(null != desc)
        	obj.put("desc", desc);
		
		obj.put("dateTime", dateTime);
		
		return obj;
	}
}
