/*
 * Carries one optional string key and one optional string value between a JSON object and public
 * fields.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_KeyValuePair{ 
//解析JSON数据方法
	public static Api_KeyValuePair deserialize(String json) throws JSONException {
		if((json == null) || json.isEmpty())
		{
			return null;
		}
		JSONObject jsonObj = new JSONObject(json);
		return deserialize(jsonObj);
	}

	public static Api_KeyValuePair deserialize(JSONObject json) {
		// {"key":null} still has one key, so it yields a pair with both fields null, whereas "{}"
		// yields null.
		if ((json == null) || (json.length() <= 0)) {
			return null;
		}
		Api_KeyValuePair obj = new Api_KeyValuePair();

	String keyV = 	(!json.isNull("key"))?
				    json.optString("key", null):
				    null;
				obj.key = keyV;


	String valueV = 	(!json.isNull("value"))?
				    json.optString("value", null):
				    null;
				obj.value = valueV;

		return obj;
	}

//序列化JSON数据对象方法
	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();
// Null fields are omitted, so a pair with both fields null serializes to "{}", which deserialize
// then turns back into null.
if(key!= null )json.put("key",key);
if(value!= null )json.put("value",value);
		return json;
	}

//公共成员
					public String key;
					public String value;
}
