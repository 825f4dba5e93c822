/*
 * Describes a menu button that may hold child buttons of the same type, forming a tree.
 * deserialize and serialize each call themselves once per nested subButton level. The Java tree
 * and the JSON tree therefore have the same shape, apart from dropped empty or null children.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 public class Api_SESSION_MenuEntity
{
	public long id;			// 菜单Id
	public String name;			// 菜单名称
	public String keyUrl;			// 调用接口的KeyURL或者链接URL
	public String type;			// 按钮类型，1:调用接口(Key/Value)，2:调用链接(Url/Value), 空的时候表示有子按钮
	public List<Api_SESSION_MenuEntity> subButton;
	
	public static Api_SESSION_MenuEntity deserialize(String json) throws JSONException
	{
		if (json == null || json.isEmpty()) return null;
		return deserialize(new JSONObject(json));
	}
	
	public static Api_SESSION_MenuEntity deserialize(JSONObject jso)
	{
		if (jso == null || jso.length() <= 0) return null;
		
		Api_SESSION_MenuEntity entity = new Api_SESSION_MenuEntity();
		JSONArray jsa = null;

		entity.id = jso.optLong("id");		
		
		if (!jso.isNull("name")) entity.name = jso.optString("name", null);
		
		if (!jso.isNull("keyUrl")) entity.keyUrl = jso.optString("keyUrl", null);
		
		// type is kept as a string and not parsed to a number, so a JSON 1 is stored as the text
		// "1".
		if (!jso.isNull("type")) entity.type = jso.optString("type", null);
		
		jsa = jso.optJSONArray("subButton");
    	if (jsa != null) 
    	{
	    	int len = jsa.length();
	    	entity.subButton = new ArrayList<Api_SESSION_MenuEntity>(len);
    		for (int i = 0; i < len; i++)
	    	{
	    		JSONObject fieldjso = jsa.optJSONObject(i);
	    		if (fieldjso == null || fieldjso.length() <= 0) continue;

	    		// This recursive call uses the same class: for {"subButton":[{"name":"a"},{}]} the
	    		// result has one child named a, because the empty object is skipped before
	    		// recursing.
	    		entity.subButton.add(deserialize(fieldjso));
	    	}
	    }
	
		return entity;
	}

	public JSONObject serialize() throws JSONException
	{
		JSONObject jso = new JSONObject();
		
		jso.put("id", id);
		
		if (name != null) jso.put("name", name);
		
		if (keyUrl != null) jso.put("keyUrl", keyUrl);
		
		if (type != null) jso.put("type", type);
		
		if (subButton != null)
    	{
    		JSONArray jsa = new JSONArray();
	        for (Api_SESSION_MenuEntity data : subButton)
	        {
	        	// Each child serializes its own subButton list, so the output nests as deeply as
	        	// the Java tree.
	        	if (data != null) jsa.put(data.serialize());
	        }
	        jso.put("subButton", jsa);
    	}
		
		return jso;
	}
}
