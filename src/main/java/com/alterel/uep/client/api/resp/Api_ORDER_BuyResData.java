/*
 * Groups an order entity and a response object, handing each nested JSON object to that type's own
 * deserialize and serialize.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_ORDER_BuyResData{ 
//解析JSON数据方法
	public static Api_ORDER_BuyResData deserialize(String json) throws JSONException {
		if((json == null) || json.isEmpty())
		{
			return null;
		}
		JSONObject jsonObj = new JSONObject(json);
		return deserialize(jsonObj);
	}

	public static Api_ORDER_BuyResData deserialize(JSONObject json) {
		if ((json == null) || (json.length() <= 0)) {
			return null;
		}
		Api_ORDER_BuyResData obj = new Api_ORDER_BuyResData();

					// optJSONObject gives null for a missing or non-object value, and
					// Api_ORDER_OrderEntity.deserialize returns null for that and for "{}", so
					// orderEntity may end up null.
					obj.orderEntity = Api_ORDER_OrderEntity.deserialize(json.optJSONObject("orderEntity"));

					// optJSONObject passes null to Api_ORDER_Response.deserialize when the key is
					// missing or does not hold an object.
					obj.response = Api_ORDER_Response.deserialize(json.optJSONObject("response"));

		return obj;
	}

//序列化JSON数据对象方法
	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();
	// A null part is left out of the output rather than written as JSON null.
	if(orderEntity != null){
					json.put("orderEntity",orderEntity.serialize());
					}
	if(response != null){
					json.put("response",response.serialize());
					}
		return json;
	}

//公共成员
					public Api_ORDER_OrderEntity orderEntity;
					public Api_ORDER_Response response;
}
