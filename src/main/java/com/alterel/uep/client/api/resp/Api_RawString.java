/*
 * Captures a whole JSON object as its compact text rather than reading any one field from it.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

 public class Api_RawString
{
	public String value;
	
	public static Api_RawString deserialize(String json) throws JSONException
	{
		if (json == null || json.isEmpty()) return null;
		return deserialize(new JSONObject(json));
	}
	
	public static Api_RawString deserialize(JSONObject jso)
	{
		if (jso == null || jso.length() <= 0) return null;
		
		Api_RawString entity = new Api_RawString();

		// Any non-empty object is accepted, so {"a":1} is stored as the text {"a":1}; serialize
		// then puts that text under "value" as a string.
		entity.value = jso.toString();		
		
		return entity;
	}

	public JSONObject serialize() throws JSONException
	{
		JSONObject jso = new JSONObject();
		
		if (value != null) jso.put("value", value);
		
		return jso;
	}
}
