/*
 * Maps a two-string result, a code and an info message, to and from JSON.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

 public class Api_SESSION_ResponseEntity
{
	public String resultCode;
	public String resultInfo;
	
	public static Api_SESSION_ResponseEntity deserialize(String json) throws JSONException
	{
		if (json == null || json.isEmpty()) return null;
		return deserialize(new JSONObject(json));
	}
	
	public static Api_SESSION_ResponseEntity deserialize(JSONObject jso)
	{
		if (jso == null || jso.length() <= 0) return null;
		
		Api_SESSION_ResponseEntity entity = new Api_SESSION_ResponseEntity();

		// resultCode is text, so a numeric code such as 0 in the JSON is kept as "0"; an absent
		// key leaves it null.
		if (!jso.isNull("resultCode")) entity.resultCode = jso.optString("resultCode", null);
		
		if (!jso.isNull("resultInfo")) entity.resultInfo = jso.optString("resultInfo", null);
		
		return entity;
	}

	public JSONObject serialize() throws JSONException
	{
		JSONObject jso = new JSONObject();
		
		// With both fields null the output is {}, which deserialize maps back to null instead of
		// to an empty entity.
		if (resultCode != null) jso.put("resultCode", resultCode);
		
		if (resultInfo != null) jso.put("resultInfo", resultInfo);
		
		return jso;
	}
}
