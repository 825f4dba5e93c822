/*
 * Wraps a list of group articles under the "value" key, passing each element to
 * Api_SESSION_SessionArticleEntity's deserialize and serialize.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 public class Api_SESSION_SessionArticleEntity_ArrayResp
{
	public List<Api_SESSION_SessionArticleEntity> value;
	
	public static Api_SESSION_SessionArticleEntity_ArrayResp deserialize(String json) throws JSONException
	{
		if (json == null || json.isEmpty()) return null;
		return deserialize(new JSONObject(json));
	}
	
	public static Api_SESSION_SessionArticleEntity_ArrayResp deserialize(JSONObject jso)
	{
		// {} returns null, while {"value":[]} returns an entity with an empty list, so callers can
		// tell no payload apart from an empty result.
		if (jso == null || jso.length() <= 0) return null;
		
		Api_SESSION_SessionArticleEntity_ArrayResp entity = new Api_SESSION_SessionArticleEntity_ArrayResp();
		JSONArray jsa = null;

    	jsa = jso.optJSONArray("value");
    	if (jsa != null) 
    	{
	    	int len = jsa.length();
	    	entity.value = new ArrayList<Api_SESSION_SessionArticleEntity>(len);
    		for (int i = 0; i < len; i++)
	    	{
	    		JSONObject fieldjso = jsa.optJSONObject(i);
	    		// Elements that are not objects, or are empty, are skipped, so [{"id":1},[],{}]
	    		// gives a one-article list.
	    		if (fieldjso == null || fieldjso.length() <= 0) continue;

	    		entity.value.add(Api_SESSION_SessionArticleEntity.deserialize(fieldjso));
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
	        for (Api_SESSION_SessionArticleEntity data : value)
	        {
	        	// Null entries are dropped on output, so the serialized array can be shorter than
	        	// the list.
	        	if (data != null) jsa.put(data.serialize());
	        }
	        jso.put("value", jsa);
    	}
		
		return jso;
	}
}
