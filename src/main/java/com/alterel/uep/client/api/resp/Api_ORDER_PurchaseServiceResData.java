/*
 * Holds one purchase-service record and converts it to and from a flat JSON object. The record has
 * a user id and name, another user id, a service end time, a product type, a count, a fee, and
 * create and modify times. Both deserialize overloads return null for empty input instead of an
 * object of defaults.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_ORDER_PurchaseServiceResData  {

	public long userId;
	public String username;
	public long drUserId;
	public long serviceEndDate;
	public int spuType;
	public int buyCount;
	public int totalFee;
	public long gmtCreate;
	public long gmtModified;
	
	public static Api_ORDER_PurchaseServiceResData deserialize(String str) throws JSONException{
		if(str != null && !str.isEmpty()){
			JSONObject obj = new JSONObject(str);
			return deserialize(obj);
		}
		return null;
	}
	
	public static Api_ORDER_PurchaseServiceResData deserialize(JSONObject jsonObject) {
		if(jsonObject == null || jsonObject.length()<=0 )		return null;
		Api_ORDER_PurchaseServiceResData o = new Api_ORDER_PurchaseServiceResData();
		o.userId = jsonObject.optLong("userId");
		// A JSON null or absent username leaves the field null. A non-string value such as 42 is
		// kept as its text, "42".
		if(!jsonObject.isNull("username"))	o.username = jsonObject.optString("username", null);
		o.drUserId = jsonObject.optLong("drUserId");
		o.serviceEndDate = jsonObject.optLong("serviceEndDate");
		o.spuType = jsonObject.optInt("spuType");
		o.buyCount = jsonObject.optInt("buyCount");
		o.totalFee = jsonObject.optInt("totalFee");
		o.gmtCreate = jsonObject.optLong("gmtCreate");
		// Missing numeric keys default to 0. As a result, a record read back from serialize output
		// always has every number set, while username appears only when it was non-null.
		o.gmtModified = jsonObject.optLong("gmtModified");
		return o;
	}

	public JSONObject serialize() throws JSONException{
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("userId", this.userId);
		if(this.username != null)	jsonObject.put("username", this.username);
		jsonObject.put("drUserId", this.drUserId);
		jsonObject.put("serviceEndDate", this.serviceEndDate);
		jsonObject.put("spuType", this.spuType);
		jsonObject.put("buyCount", this.buyCount);
		jsonObject.put("totalFee", this.totalFee);
		jsonObject.put("gmtCreate", this.gmtCreate);
		jsonObject.put("gmtModified", this.gmtModified);
		return jsonObject;
	}
}
