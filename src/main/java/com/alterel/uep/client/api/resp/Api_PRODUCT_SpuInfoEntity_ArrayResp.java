/*
 * Wraps a JSON object whose "value" key holds an array of product SPU entries, converting between
 * that JSON and a Java list. Each element goes through Api_PRODUCT_SpuInfoEntity's own deserialize
 * and serialize. The string overload parses the text and hands off to the JSONObject overload, so
 * both overloads share the same null rules.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 public class Api_PRODUCT_SpuInfoEntity_ArrayResp
{
	public List<Api_PRODUCT_SpuInfoEntity> value;
	
	public static Api_PRODUCT_SpuInfoEntity_ArrayResp deserialize(String json) throws JSONException
	{
		if (json == null || json.isEmpty()) return null;
		return deserialize(new JSONObject(json));
	}
	
	public static Api_PRODUCT_SpuInfoEntity_ArrayResp deserialize(JSONObject jso)
	{
		if (jso == null || jso.length() <= 0) return null;
		
		Api_PRODUCT_SpuInfoEntity_ArrayResp entity = new Api_PRODUCT_SpuInfoEntity_ArrayResp();
		JSONArray jsa = null;

    	jsa = jso.optJSONArray("value");
    	if (jsa != null) 
    	{
	    	int len = jsa.length();
	    	entity.value = new ArrayList<Api_PRODUCT_SpuInfoEntity>(len);
    		for (int i = 0; i < len; i++)
	    	{
	    		JSONObject fieldjso = jsa.optJSONObject(i);
	    		// Null, non-object and empty-object elements are dropped, so [{"a":1},{},null,5]
	    		// yields a one-entry list even though the capacity was sized for four.
	    		if (fieldjso == null || fieldjso.length() <= 0) continue;

	    		entity.value.add(Api_PRODUCT_SpuInfoEntity.deserialize(fieldjso));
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
	        for (Api_PRODUCT_SpuInfoEntity data : value)
	        {
	        	// Null entries are left out of the array, and a null list omits the "value" key
	        	// entirely.
	        	if (data != null) jsa.put(data.serialize());
	        }
	        jso.put("value", jsa);
    	}
		
		return jso;
	}
}
