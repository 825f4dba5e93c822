/*
 * Pairs a numeric result code with an optional message, read and written as resultCode and
 * resultMsg.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_ORDER_Response  {

	public int resultCode;

	public String resultMsg;
	
	public static Api_ORDER_Response deserialize(String str) throws JSONException{
		if(str != null && !str.isEmpty()){
			JSONObject obj = new JSONObject(str);
			return deserialize(obj);
		}
		return null;
	}
	
	public static Api_ORDER_Response deserialize(JSONObject jsonObject) {
		if(jsonObject == null || jsonObject.length()<=0 )		return null;
		Api_ORDER_Response o = new Api_ORDER_Response();
		// A missing resultCode reads as 0, the same as an explicit 0.
		o.resultCode = jsonObject.optInt("resultCode");
		// resultMsg stays null when absent or JSON null, and serialize then leaves it out.
		if(!jsonObject.isNull("resultMsg"))	o.resultMsg = jsonObject.optString("resultMsg", null);
		return o;
	}

	public JSONObject serialize() throws JSONException{
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("resultCode", this.resultCode);
		if(this.resultMsg != null)	jsonObject.put("resultMsg", this.resultMsg);
		return jsonObject;
	}
}
