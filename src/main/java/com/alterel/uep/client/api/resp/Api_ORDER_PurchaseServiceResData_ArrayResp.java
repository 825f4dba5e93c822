/*
 * Wraps a list of purchase-service records under a single value key. Reading and writing of each
 * element is delegated to Api_ORDER_PurchaseServiceResData.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_ORDER_PurchaseServiceResData_ArrayResp  {

	public List<Api_ORDER_PurchaseServiceResData> value;
	
	public static Api_ORDER_PurchaseServiceResData_ArrayResp deserialize(String str) throws JSONException{
		if(str != null && !str.isEmpty()){
			JSONObject obj = new JSONObject(str);
			return deserialize(obj);
		}
		return null;
	}
	
	public static Api_ORDER_PurchaseServiceResData_ArrayResp deserialize(JSONObject jsonObject) {
		if(jsonObject == null || jsonObject.length()<=0 )		return null;
		Api_ORDER_PurchaseServiceResData_ArrayResp o = new Api_ORDER_PurchaseServiceResData_ArrayResp();
		JSONArray value_Array = jsonObject.optJSONArray("value");
		// Without a value array the list stays null, not empty.
		if(value_Array != null){
			int value_Size = value_Array.length();
			o.value = new ArrayList<Api_ORDER_PurchaseServiceResData>(value_Size);
			for(int i=0;i< value_Size; i++){
				JSONObject subJson_ = value_Array.optJSONObject(i);
				// Non-object and empty-object elements are skipped, so list indexes may not match
				// the JSON array's indexes.
				if(subJson_ != null && subJson_.length()>0)		o.value.add(Api_ORDER_PurchaseServiceResData.deserialize(subJson_));
			}
		}

		return o;
	}

	public JSONObject serialize() throws JSONException{
		JSONObject jsonObject = new JSONObject();
		// A null list produces {}, which deserialize maps back to null rather than to a wrapper
		// with a null list.
		if(this.value != null){
			JSONArray value_Array = new JSONArray();
			for(Api_ORDER_PurchaseServiceResData value_ : this.value)
				if(value_ != null) value_Array.put(value_.serialize());
			jsonObject.put("value", value_Array);
		}
		return jsonObject;
	}
}
