/*
 * Maps a doctor id and an optional comment to and from a JSON object; doctorId is always written,
 * comment only when non-null.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_PATIENT_NewRequest {
	public long doctorId;
	public String comment;
	
	public static Api_PATIENT_NewRequest deserialize(String jsonStr) throws JSONException {
		if (null != jsonStr && !jsonStr.isEmpty()) {
			return deserialize(new JSONObject(jsonStr));
		}
		return null;
	}
	
	public static Api_PATIENT_NewRequest deserialize(JSONObject obj) {
		if (null == obj || obj.length() <= 0) return null;
		
		Api_PATIENT_NewRequest instance = new Api_PATIENT_NewRequest();
		
		// A missing or non-numeric doctorId reads as 0, and serialize then writes {"doctorId":0},
		// so the key is present after a round trip even if it was absent before.
		instance.doctorId = obj.optLong("doctorId");
		
		if(!obj.isNull("comment"))
        	instance.comment = obj.optString("comment",null);
		
		return instance;
	}
	
	public JSONObject serialize() throws JSONException {
		JSONObject obj = new JSONObject();
		
		obj.put("doctorId", doctorId);
		
		if(null != comment)
        	obj.put("comment", comment);
		
		return obj;
	}
}
