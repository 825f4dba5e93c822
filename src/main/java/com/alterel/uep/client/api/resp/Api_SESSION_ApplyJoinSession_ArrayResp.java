/*
 * Wraps an array of group-join applications under the "value" key, passing each element to
 * Api_SESSION_ApplyJoinSession in both directions.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 public class Api_SESSION_ApplyJoinSession_ArrayResp
{
	public List<Api_SESSION_ApplyJoinSession> value;
	
	public static Api_SESSION_ApplyJoinSession_ArrayResp deserialize(String json) throws JSONException
	{
		if (json == null || json.isEmpty()) return null;
		return deserialize(new JSONObject(json));
	}
	
	public static Api_SESSION_ApplyJoinSession_ArrayResp deserialize(JSONObject jso)
	{
		if (jso == null || jso.length() <= 0) return null;
		
		Api_SESSION_ApplyJoinSession_ArrayResp entity = new Api_SESSION_ApplyJoinSession_ArrayResp();
		JSONArray jsa = null;

    	// A missing or non-array "value" leaves the list null, whereas an empty array gives an
    	// empty list; serialize preserves that difference by omitting the key or writing [].
    	jsa = jso.optJSONArray("value");
    	if (jsa != null) 
    	{
	    	int len = jsa.length();
	    	entity.value = new ArrayList<Api_SESSION_ApplyJoinSession>(len);
    		for (int i = 0; i < len; i++)
	    	{
	    		JSONObject fieldjso = jsa.optJSONObject(i);
	    		if (fieldjso == null || fieldjso.length() <= 0) continue;

	    		entity.value.add(Api_SESSION_ApplyJoinSession.deserialize(fieldjso));
	    	}
	    }
	
		return entity;
	}

	public JSONObject serialize() throws JSONException
	{
		JSONObject jso = new JSONObject();
		if (value != null)
    	{
    		JSONArray jsa = new JSONArray();
	        for (Api_SESSION_ApplyJoinSession data : value)
	        {
	        	// Null list entries are skipped, so a list of three with one null serializes to a
	        	// two-element array.
	        	if (data != null) jsa.put(data.serialize());
	        }
	        jso.put("value", jsa);
    	}
		
		return jso;
	}
}
