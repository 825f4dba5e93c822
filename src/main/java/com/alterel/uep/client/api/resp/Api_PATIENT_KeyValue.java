/*
 * Carries a string key and value to and from a JSON object; a null field is left out on write, and
 * a missing key or JSON null stays null on read.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_PATIENT_KeyValue {
	public String key;
	public String value;
	
	public static Api_PATIENT_KeyValue deserialize(String jsonStr) throws JSONException {
		if (null != jsonStr && !jsonStr.isEmpty()) {
			return deserialize(new JSONObject(jsonStr));
		}
		return null;
	}
	
	public static Api_PATIENT_KeyValue deserialize(JSONObject obj) {
		// An object with no keys yields null, so a pair with both fields null serializes to {} and
		// reads back as null, not as an empty pair.
		if (null == obj || obj.length() <= 0) return null;
		
		Api_PATIENT_KeyValue instance = new Api_PATIENT_KeyValue();
		
		if(!obj.isNull("key"))
        	instance.key = obj.optString("key",null);
		
		if(!obj.isNull("value"))
        	instance.value = obj.optString("value",null);
		
		
		return instance;
	}
	
	public JSONObject serialize() throws JSONException {
		JSONObject obj = new JSONObject();
		
		if(null != key)
        	obj.put("key", key);
		
		if(null != value)
        	obj.put("value", value);
		
		return obj;
	}
}
