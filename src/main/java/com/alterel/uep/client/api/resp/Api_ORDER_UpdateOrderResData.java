/*
 * Combines an order entry and a result response into one JSON object. Each part is read and
 * written by its own type's deserialize and serialize.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_ORDER_UpdateOrderResData  {
	
	public Api_ORDER_OrderEntity orderEntity;
	public Api_ORDER_Response response;
	
	public static Api_ORDER_UpdateOrderResData deserialize(String str) throws JSONException{
		if(str != null && !str.isEmpty()){
			JSONObject obj = new JSONObject(str);
			return deserialize(obj);
		}
		return null;
	}
	
	public static Api_ORDER_UpdateOrderResData deserialize(JSONObject jsonObject) {
		if(jsonObject == null || jsonObject.length()<=0 )		return null;
		Api_ORDER_UpdateOrderResData o = new Api_ORDER_UpdateOrderResData();

		JSONObject orderEntity_Obj = jsonObject.optJSONObject("orderEntity");
		// An orderEntity that is absent, not an object, or empty leaves the field null.
		if(orderEntity_Obj != null && orderEntity_Obj.length()>0)		o.orderEntity = Api_ORDER_OrderEntity.deserialize(orderEntity_Obj);

		JSONObject response_Obj = jsonObject.optJSONObject("response");
		// The response part follows the same rule, so either part can be null on its own.
		if(response_Obj != null && response_Obj.length()>0)		o.response = Api_ORDER_Response.deserialize(response_Obj);

		return o;
	}

	public JSONObject serialize() throws JSONException{
		JSONObject jsonObject = new JSONObject();
		// Null parts are skipped. If both are null the output is {}, which deserialize turns into
		// null.
		if(this.orderEntity != null)	jsonObject.put("orderEntity", this.orderEntity.serialize());
		if(this.response != null)	jsonObject.put("response", this.response.serialize());
		return jsonObject;
	}
}
