/*
 * Wraps a list of message entities stored as a JSON array under "value". Each element is converted
 * through the deserialize and serialize of Api_MSG_MessageInfoEntity.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_MSG_MessageInfoEntity_ArrayResp{ 
//解析JSON数据方法
	public static Api_MSG_MessageInfoEntity_ArrayResp deserialize(String json) throws JSONException {
		if((json == null) || json.isEmpty())
		{
			return null;
		}
		JSONObject jsonObj = new JSONObject(json);
		return deserialize(jsonObj);
	}

	public static Api_MSG_MessageInfoEntity_ArrayResp deserialize(JSONObject json) {
		if ((json == null) || (json.length() <= 0)) {
			return null;
		}
		Api_MSG_MessageInfoEntity_ArrayResp obj = new Api_MSG_MessageInfoEntity_ArrayResp();

	// optJSONArray gives null for a missing key or a non-array value, which leaves value null
	// rather than an empty list.
	JSONArray valueV = json.optJSONArray("value");
					if(valueV != null){
					int len = valueV.length();
					obj.value = new ArrayList<Api_MSG_MessageInfoEntity>(len);
					for(int i = 0;i < len;i++){
					JSONObject objItem = valueV.optJSONObject(i);
					// Elements that are not objects, or are empty objects, are skipped. For
					// example [{"id":1},null,{}] gives a list of one even though the capacity was
					// 3.
					if((objItem != null) && (objItem.length() > 0)){
					obj.value.add(Api_MSG_MessageInfoEntity.deserialize(objItem));
					}}}

		return obj;
	}

//序列化JSON数据对象方法
	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();
	// A null list omits the key, an empty list writes "value":[], and null elements are dropped.
	if(value != null){
					JSONArray valueA = new JSONArray();
					for (Api_MSG_MessageInfoEntity item : value){
					if(item != null){
					valueA.put(item.serialize());
					}}
					json.put("value",valueA);
					}
		return json;
	}

//公共成员
					public List<Api_MSG_MessageInfoEntity> value;
}
