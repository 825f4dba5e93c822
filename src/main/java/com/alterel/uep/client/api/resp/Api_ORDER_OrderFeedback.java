/*
 * Groups an order comment and a response object, passing each nested JSON object to that type's
 * own deserialize and serialize.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_ORDER_OrderFeedback{ 
//解析JSON数据方法
	public static Api_ORDER_OrderFeedback deserialize(String json) throws JSONException {
		if((json == null) || json.isEmpty())
		{
			return null;
		}
		JSONObject jsonObj = new JSONObject(json);
		return deserialize(jsonObj);
	}

	public static Api_ORDER_OrderFeedback deserialize(JSONObject json) {
		if ((json == null) || (json.length() <= 0)) {
			return null;
		}
		Api_ORDER_OrderFeedback obj = new Api_ORDER_OrderFeedback();

					// orderComment is null when its key is missing, holds a non-object, or holds
					// "{}", because optJSONObject and Api_ORDER_OrderComment.deserialize both
					// return null in those cases.
					obj.orderComment = Api_ORDER_OrderComment.deserialize(json.optJSONObject("orderComment"));

					// optJSONObject passes null to Api_ORDER_Response.deserialize when the key is
					// missing or not an object.
					obj.response = Api_ORDER_Response.deserialize(json.optJSONObject("response"));

		return obj;
	}

//序列化JSON数据对象方法
	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();
	// Null parts are omitted, so a feedback with both parts null serializes to "{}".
	if(orderComment != null){
					json.put("orderComment",orderComment.serialize());
					}
	if(response != null){
					json.put("response",response.serialize());
					}
		return json;
	}

//公共成员
					public Api_ORDER_OrderComment orderComment;
					public Api_ORDER_Response response;
}
