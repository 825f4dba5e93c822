/*
 * Copies a record of three long ids, two optional strings and two more longs between a JSON object
 * and public fields. Api_ORDER_OrderFeedback hands its orderComment object here.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_ORDER_OrderComment{ 
//解析JSON数据方法
	public static Api_ORDER_OrderComment deserialize(String json) throws JSONException {
		if((json == null) || json.isEmpty())
		{
			return null;
		}
		JSONObject jsonObj = new JSONObject(json);
		return deserialize(jsonObj);
	}

	public static Api_ORDER_OrderComment deserialize(JSONObject json) {
		// Null or key-less input returns null, so Api_ORDER_OrderFeedback gets a null orderComment
		// when that key is missing or holds "{}".
		if ((json == null) || (json.length() <= 0)) {
			return null;
		}
		Api_ORDER_OrderComment obj = new Api_ORDER_OrderComment();

		// Ids default to 0 when missing or non-numeric.
		obj.id =  json.optLong("id");


		obj.orderId =  json.optLong("orderId");


		obj.userId =  json.optLong("userId");


	// username and comment become null when absent or JSON null, and then stay out of the
	// serialized output.
	String usernameV = 	(!json.isNull("username"))?
				    json.optString("username", null):
				    null;
				obj.username = usernameV;


	String commentV = 	(!json.isNull("comment"))?
				    json.optString("comment", null):
				    null;
				obj.comment = commentV;


		obj.createTime =  json.optLong("createTime");


		obj.modifiedTime =  json.optLong("modifiedTime");

		return obj;
	}

//序列化JSON数据对象方法
	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("id",id);
		json.put("orderId",orderId);
		json.put("userId",userId);
if(username!= null )json.put("username",username);
if(comment!= null )json.put("comment",comment);
		// The two time fields are written unconditionally, so a key missing on input comes back as
		// 0.
		json.put("createTime",createTime);
		json.put("modifiedTime",modifiedTime);
		return json;
	}

//公共成员
					public long id;
					public long orderId;
					public long userId;
					public String username;
					public String comment;
					public long createTime;
					public long modifiedTime;
}
