/*
 * Wraps a list of order entities stored under "value". Each array element goes through
 * Api_ORDER_OrderEntity.deserialize, and each list element goes back through its serialize.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_ORDER_OrderEntity_ArrayResp{ 
//解析JSON数据方法
	public static Api_ORDER_OrderEntity_ArrayResp deserialize(String json) throws JSONException {
		if((json == null) || json.isEmpty())
		{
			return null;
		}
		JSONObject jsonObj = new JSONObject(json);
		return deserialize(jsonObj);
	}

	public static Api_ORDER_OrderEntity_ArrayResp deserialize(JSONObject json) {
		if ((json == null) || (json.length() <= 0)) {
			return null;
		}
		Api_ORDER_OrderEntity_ArrayResp obj = new Api_ORDER_OrderEntity_ArrayResp();

	// A missing key or a non-array value leaves value null, not an empty list.
	JSONArray valueV = json.optJSONArray("value");
					if(valueV != null){
					int len = valueV.length();
					obj.value = new ArrayList<Api_ORDER_OrderEntity>(len);
					for(int i = 0;i < len;i++){
					JSONObject objItem = valueV.optJSONObject(i);
					// Elements that are not objects, or are empty, are skipped, so the list can be
					// shorter than the array: [{},{"id":2}] gives one order with id 2.
					if((objItem != null) && (objItem.length() > 0)){
					obj.value.add(Api_ORDER_OrderEntity.deserialize(objItem));
					}}}

		return obj;
	}

//序列化JSON数据对象方法
	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();
	// A null list means no "value" key. Null elements are skipped, so an all-null list writes
	// "value":[].
	if(value != null){
					JSONArray valueA = new JSONArray();
					for (Api_ORDER_OrderEntity item : value){
					if(item != null){
					valueA.put(item.serialize());
					}}
					json.put("value",valueA);
					}
		return json;
	}

//公共成员
					public List<Api_ORDER_OrderEntity> value;
}
