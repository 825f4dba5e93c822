/*
 * Maps an order query (an order id, a name, an event type and paging numbers) to and from a flat
 * JSON object. The text overload parses its input into a JSONObject and passes it to the object
 * overload. serialize writes the same keys back.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_ORDER_OrderQuery  {

	public long orderId;
	public String orderName;
	public int eventType;
	public int currentPage;
	public int pageSize;
	
	public static Api_ORDER_OrderQuery deserialize(String str) throws JSONException{
		// Null or empty text gives null. Any other text that is not a JSON object makes the
		// JSONObject constructor throw.
		if(str != null && !str.isEmpty()){
			JSONObject obj = new JSONObject(str);
			return deserialize(obj);
		}
		return null;
	}
	
	public static Api_ORDER_OrderQuery deserialize(JSONObject jsonObject) {
		// An object with no keys, such as {}, gives null rather than an instance of zeros. Numeric
		// keys that are missing read as 0.
		if(jsonObject == null || jsonObject.length()<=0 )		return null;
		Api_ORDER_OrderQuery o = new Api_ORDER_OrderQuery();
		o.orderId = jsonObject.optLong("orderId");
		// orderName stays null when the key is absent or JSON null, and serialize then leaves it
		// out.
		if(!jsonObject.isNull("orderName"))	o.orderName = jsonObject.optString("orderName", null);
		o.eventType = jsonObject.optInt("eventType");
		o.currentPage = jsonObject.optInt("currentPage");
		o.pageSize = jsonObject.optInt("pageSize");
		return o;
	}

	public JSONObject serialize() throws JSONException{
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("orderId", this.orderId);
		if(this.orderName != null)	jsonObject.put("orderName", this.orderName);
		jsonObject.put("eventType", this.eventType);
		jsonObject.put("currentPage", this.currentPage);
		jsonObject.put("pageSize", this.pageSize);
		return jsonObject;
	}
}
