/*
 * Wraps one long that is read from and written to the "value" key of a JSON object.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_LongResp{ 
//解析JSON数据方法
	public static Api_LongResp deserialize(String json) throws JSONException {
		if((json == null) || json.isEmpty())
		{
			return null;
		}
		JSONObject jsonObj = new JSONObject(json);
		return deserialize(jsonObj);
	}

	public static Api_LongResp deserialize(JSONObject json) {
		if ((json == null) || (json.length() <= 0)) {
			return null;
		}
		Api_LongResp obj = new Api_LongResp();

		// A missing or non-numeric value becomes 0, and serialize writes it unconditionally, so
		// {"other":1} round-trips to {"value":0}.
		obj.value =  json.optLong("value");

		return obj;
	}

//序列化JSON数据对象方法
	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("value",value);
		return json;
	}

//公共成员
					public long value;
}
