/*
 * Wraps one int stored under the "value" key of a JSON object.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_NumberResp{ 
//解析JSON数据方法
	public static Api_NumberResp deserialize(String json) throws JSONException {
		if((json == null) || json.isEmpty())
		{
			return null;
		}
		JSONObject jsonObj = new JSONObject(json);
		return deserialize(jsonObj);
	}

	public static Api_NumberResp deserialize(JSONObject json) {
		if ((json == null) || (json.length() <= 0)) {
			return null;
		}
		Api_NumberResp obj = new Api_NumberResp();

		// A missing value reads as 0 and serialize writes it unconditionally, so the output
		// contains "value" even for input such as {"x":1}.
		obj.value =  json.optInt("value");

		return obj;
	}

//序列化JSON数据对象方法
	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("value",value);
		return json;
	}

//公共成员
					public int value;
}
