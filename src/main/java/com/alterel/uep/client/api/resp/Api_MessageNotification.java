/*
 * Moves a record of two optional strings, two ints and two longs between a JSON object and public
 * fields.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_MessageNotification{ 
//解析JSON数据方法
	public static Api_MessageNotification deserialize(String json) throws JSONException {
		if((json == null) || json.isEmpty())
		{
			return null;
		}
		JSONObject jsonObj = new JSONObject(json);
		return deserialize(jsonObj);
	}

	public static Api_MessageNotification deserialize(JSONObject json) {
		if ((json == null) || (json.length() <= 0)) {
			return null;
		}
		Api_MessageNotification obj = new Api_MessageNotification();

	String contentV = 	(!json.isNull("content"))?
				    json.optString("content", null):
				    null;
				obj.content = contentV;


	// msgId is read as a string, so a numeric msgId such as 12 becomes "12" and is written back as
	// a JSON string, not a number.
	String msgIdV = 	(!json.isNull("msgId"))?
				    json.optString("msgId", null):
				    null;
				obj.msgId = msgIdV;


		// type and subType read as 0 when missing, and serialize writes them unconditionally.
		obj.type =  json.optInt("type");


		obj.subType =  json.optInt("subType");


		// fromUserId and toUserId likewise default to 0 through optLong.
		obj.fromUserId =  json.optLong("fromUserId");


		obj.toUserId =  json.optLong("toUserId");

		return obj;
	}

//序列化JSON数据对象方法
	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();
if(content!= null )json.put("content",content);
if(msgId!= null )json.put("msgId",msgId);
		json.put("type",type);
		json.put("subType",subType);
		json.put("fromUserId",fromUserId);
		json.put("toUserId",toUserId);
		return json;
	}

//公共成员
					public String content;
					public String msgId;
					public int type;
					public int subType;
					public long fromUserId;
					public long toUserId;
}
