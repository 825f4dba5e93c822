/*
 * Models the common response envelope: a server time, a status code, a cid string, a data payload
 * kept as text, and two lists of call states and key-value notifications. deserialize reads the
 * scalars first, then builds each list by passing the elements to Api_CallState and
 * Api_KeyValuePair. serialize mirrors this, writing the numbers always and the strings and lists
 * only when non-null.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 public class Api_Response
{
	public long systime;		// 系统现在的时间
	public int code;			// 调用状态编码
	public String cid;			// 由服务器端返回的cid
	public String data;
	public List<Api_CallState> stateList;
	public List<Api_KeyValuePair> notificationList;
	
	public static Api_Response deserialize(String json) throws JSONException
	{
		if (json == null || json.isEmpty()) return null;
		return deserialize(new JSONObject(json));
	}
	
	public static Api_Response deserialize(JSONObject jso)
	{
		// An empty object {} returns null rather than an envelope with code 0, so callers must
		// check for null before reading code.
		if (jso == null || jso.length() <= 0) return null;
		
		Api_Response entity = new Api_Response();
		JSONArray jsa = null;

		entity.systime = jso.optLong("systime");		

		entity.code = jso.optInt("code");		
		
		if (!jso.isNull("cid")) entity.cid = jso.optString("cid", null);
		
		// If data holds a nested object or array, optString returns its JSON text, so the payload
		// stays as JSON text for a later parse.
		if (!jso.isNull("data")) entity.data = jso.optString("data", null);
		
		jsa = jso.optJSONArray("stateList");
    	if (jsa != null) 
    	{
	    	int len = jsa.length();
	    	entity.stateList = new ArrayList<Api_CallState>(len);
    		for (int i = 0; i < len; i++)
	    	{
	    		JSONObject fieldjso = jsa.optJSONObject(i);
	    		// Null, non-object and empty elements are skipped, so the list can be shorter than
	    		// the JSON array.
	    		if (fieldjso == null || fieldjso.length() <= 0) continue;

	    		entity.stateList.add(Api_CallState.deserialize(fieldjso));
	    	}
	    }

		jsa = jso.optJSONArray("notificationList");
    	if (jsa != null) 
    	{
	    	int len = jsa.length();
	    	entity.notificationList = new ArrayList<Api_KeyValuePair>(len);
    		for (int i = 0; i < len; i++)
	    	{
	    		JSONObject fieldjso = jsa.optJSONObject(i);
	    		if (fieldjso == null || fieldjso.length() <= 0) continue;

	    		entity.notificationList.add(Api_KeyValuePair.deserialize(fieldjso));
	    	}
	    }
	
		return entity;
	}

	public JSONObject serialize() throws JSONException
	{
		JSONObject jso = new JSONObject();
		
		jso.put("systime", systime);
		
		jso.put("code", code);
		
		if (cid != null) jso.put("cid", cid);
		
		if (data != null) jso.put("data", data);
		
		if (stateList != null)
    	{
    		JSONArray jsa = new JSONArray();
	        // Inside this loop the variable named data hides the data field; the field was already
	        // written above.
	        for (Api_CallState data : stateList)
	        {
	        	if (data != null) jsa.put(data.serialize());
	        }
	        jso.put("stateList", jsa);
    	}
		
		if (notificationList != null)
    	{
    		JSONArray jsa = new JSONArray();
	        for (Api_KeyValuePair data : notificationList)
	        {
	        	if (data != null) jsa.put(data.serialize());
	        }
	        jso.put("notificationList", jsa);
    	}
		
		return jso;
	}
}
