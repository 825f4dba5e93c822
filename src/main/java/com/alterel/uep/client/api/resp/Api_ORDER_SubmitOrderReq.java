/*
 * Holds an order submission and converts it to and from JSON. It has a username, a sku id, an
 * order name, and a reward target given by user id and name with an amount. The three text fields
 * are optional in both directions. The three numbers are always written and read back as 0 when
 * missing.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_ORDER_SubmitOrderReq {

	public String username;
	public long skuId;

	public String orderName;

	public long rewardUserId;
	public String rewardUsername;
	public int rewardAmount;
	
	public static Api_ORDER_SubmitOrderReq deserialize(String str) throws JSONException{
		if(str != null && !str.isEmpty()){
			JSONObject obj = new JSONObject(str);
			return deserialize(obj);
		}
		return null;
	}
	
	public static Api_ORDER_SubmitOrderReq deserialize(JSONObject jsonObject) {
		if(jsonObject == null || jsonObject.length()<=0 )		return null;
		Api_ORDER_SubmitOrderReq o = new Api_ORDER_SubmitOrderReq();
		// Each string field is set only when its key holds a non-null value. Other value types are
		// stored in their text form.
		if(!jsonObject.isNull("username"))	o.username = jsonObject.optString("username", null);
		o.skuId = jsonObject.optLong("skuId");
		if(!jsonObject.isNull("orderName"))	o.orderName = jsonObject.optString("orderName", null);
		o.rewardUserId = jsonObject.optLong("rewardUserId");
		if(!jsonObject.isNull("rewardUsername"))	o.rewardUsername = jsonObject.optString("rewardUsername", null);
		o.rewardAmount = jsonObject.optInt("rewardAmount");
		return o;
	}

	public JSONObject serialize() throws JSONException{
		JSONObject jsonObject = new JSONObject();
		// Null strings are omitted rather than written as JSON null, so a round trip keeps them
		// null.
		if(this.username != null)	jsonObject.put("username", this.username);
		jsonObject.put("skuId", this.skuId);
		if(this.orderName != null)	jsonObject.put("orderName", this.orderName);
		jsonObject.put("rewardUserId", this.rewardUserId);
		if(this.rewardUsername != null)	jsonObject.put("rewardUsername", this.rewardUsername);
		jsonObject.put("rewardAmount", this.rewardAmount);
		return jsonObject;
	}
}
