/*
 * Carries a purchase-service lookup request: a modification time, a list of product type codes and
 * paging numbers. It is converted to and from JSON under the same keys.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_ORDER_PurchaseServiceReqData  {

	public long gmtModified;
	public int[] spuTypes;
	public int currentPage;
	public int pageSize;
	
	public static Api_ORDER_PurchaseServiceReqData deserialize(String str) throws JSONException{
		if(str != null && !str.isEmpty()){
			JSONObject obj = new JSONObject(str);
			return deserialize(obj);
		}
		return null;
	}
	
	public static Api_ORDER_PurchaseServiceReqData deserialize(JSONObject jsonObject) {
		if(jsonObject == null || jsonObject.length()<=0 )		return null;
		Api_ORDER_PurchaseServiceReqData o = new Api_ORDER_PurchaseServiceReqData();
		o.gmtModified = jsonObject.optLong("gmtModified");
		JSONArray spuTypes_Array = jsonObject.optJSONArray("spuTypes");
		// If spuTypes is absent or not an array, the array stays null and serialize then leaves
		// the key out.
		if(spuTypes_Array != null) {
			int spuTypes_Size = spuTypes_Array.length();
			o.spuTypes = new int[spuTypes_Size];
			// Unlike the object lists, every position is kept. An entry that can't be read as a
			// number becomes 0, so [3,"x"] gives {3, 0}.
			for(int i=0; i<spuTypes_Size ; i++) o.spuTypes[i] = spuTypes_Array.optInt(i);
		}
		o.currentPage = jsonObject.optInt("currentPage");
		o.pageSize = jsonObject.optInt("pageSize");
		return o;
	}

	public JSONObject serialize() throws JSONException{
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("gmtModified", this.gmtModified);
		// A null array is omitted, while an empty array is written as [].
		if(this.spuTypes != null){
			JSONArray spuTypes_Array = new JSONArray();
			for(int spuTypes_ : this.spuTypes) spuTypes_Array.put(spuTypes_);
			jsonObject.put("spuTypes", spuTypes_Array);
		}
		jsonObject.put("currentPage", this.currentPage);
		jsonObject.put("pageSize", this.pageSize);
		return jsonObject;
	}
}
