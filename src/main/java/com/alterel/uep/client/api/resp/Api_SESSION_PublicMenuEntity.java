/*
 * Wraps a top-level menu list under the "menus" key. Each entry is an Api_SESSION_MenuEntity whose
 * own subButton arrays are handled recursively by that class.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 public class Api_SESSION_PublicMenuEntity
{
	public List<Api_SESSION_MenuEntity> menus;
	
	public static Api_SESSION_PublicMenuEntity deserialize(String json) throws JSONException
	{
		if (json == null || json.isEmpty()) return null;
		return deserialize(new JSONObject(json));
	}
	
	public static Api_SESSION_PublicMenuEntity deserialize(JSONObject jso)
	{
		if (jso == null || jso.length() <= 0) return null;
		
		Api_SESSION_PublicMenuEntity entity = new Api_SESSION_PublicMenuEntity();
		JSONArray jsa = null;

    	// Only the top level is read here; deeper buttons come from
    	// Api_SESSION_MenuEntity.deserialize, so {"menus":[{"subButton":[{"id":2}]}]} yields one
    	// menu with one child.
    	jsa = jso.optJSONArray("menus");
    	if (jsa != null) 
    	{
	    	int len = jsa.length();
	    	entity.menus = new ArrayList<Api_SESSION_MenuEntity>(len);
    		for (int i = 0; i < len; i++)
	    	{
	    		JSONObject fieldjso = jsa.optJSONObject(i);
	    		if (fieldjso == null || fieldjso.length() <= 0) continue;

	    		entity.menus.add(Api_SESSION_MenuEntity.deserialize(fieldjso));
	    	}
	    }
	
		return entity;
	}

	public JSONObject serialize() throws JSONException
	{
		JSONObject jso = new JSONObject();
		// With menus null no key is written and the result is {}, which deserialize would turn
		// back into null.
		if (menus != null)
    	{
    		JSONArray jsa = new JSONArray();
	        for (Api_SESSION_MenuEntity data : menus)
	        {
	        	if (data != null) jsa.put(data.serialize());
	        }
	        jso.put("menus", jsa);
    	}
		
		return jso;
	}
}
