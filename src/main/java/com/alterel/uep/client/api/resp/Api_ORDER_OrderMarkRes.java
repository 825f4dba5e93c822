/*
 * Carries an order id, an optional score string and a nested response object between a JSON object
 * and public fields.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_ORDER_OrderMarkRes{ 
//解析JSON数据方法
	public static Api_ORDER_OrderMarkRes deserialize(String json) throws JSONException {
		if((json == null) || json.isEmpty())
		{
			return null;
		}
		JSONObject jsonObj = new JSONObject(json);
		return deserialize(jsonObj);
	}

	public static Api_ORDER_OrderMarkRes deserialize(JSONObject json) {
		if ((json == null) || (json.length() <= 0)) {
			return null;
		}
		Api_ORDER_OrderMarkRes obj = new Api_ORDER_OrderMarkRes();

		// orderId reads as 0 when missing and is written back unconditionally.
		obj.orderId =  json.optLong("orderId");


	// score is kept as text, so a number such as 5 becomes "5".
	String scoreV = 	(!json.isNull("score"))?
				    json.optString("score", null):
				    null;
				obj.score = scoreV;


					// optJSONObject passes null to Api_ORDER_Response.deserialize when the key is
					// missing or does not hold an object.
					obj.response = Api_ORDER_Response.deserialize(json.optJSONObject("response"));

		return obj;
	}

//序列化JSON数据对象方法
	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("orderId",orderId);
if(score!= null )json.put("score",score);
	// A null response is left out of the output.
	if(response != null){
					json.put("response",response.serialize());
					}
		return json;
	}

//公共成员
					public long orderId;
					public String score;
					public Api_ORDER_Response response;
}
