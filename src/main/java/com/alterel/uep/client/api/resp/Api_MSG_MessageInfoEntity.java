/*
 * Copies a record of longs, ints and optional strings between a JSON object and public fields.
 * Api_MSG_MessageInfoEntity_ArrayResp calls the JSONObject overload for each array item and
 * serialize for each list element, so renaming a key here changes both paths.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_MSG_MessageInfoEntity{ 
//解析JSON数据方法
	public static Api_MSG_MessageInfoEntity deserialize(String json) throws JSONException {
		// Returns null for null or empty text. Any other parsing error reaches the caller as
		// JSONException.
		if((json == null) || json.isEmpty())
		{
			return null;
		}
		JSONObject jsonObj = new JSONObject(json);
		return deserialize(jsonObj);
	}

	public static Api_MSG_MessageInfoEntity deserialize(JSONObject json) {
		if ((json == null) || (json.length() <= 0)) {
			return null;
		}
		Api_MSG_MessageInfoEntity obj = new Api_MSG_MessageInfoEntity();

		obj.userId =  json.optLong("userId");


		// msgType and status use optInt, so a missing value reads as 0 and is later written back
		// as 0.
		obj.msgType =  json.optInt("msgType");


	// A missing or JSON-null msgContent stays null and is then left out on serialize.
	String msgContentV = 	(!json.isNull("msgContent"))?
				    json.optString("msgContent", null):
				    null;
				obj.msgContent = msgContentV;


		obj.id =  json.optLong("id");


		obj.createTime =  json.optLong("createTime");


		obj.status =  json.optInt("status");


	// Both attribute strings follow the same rule: null when absent, and omitted from output when
	// null.
	String msgAttribute1V = 	(!json.isNull("msgAttribute1"))?
				    json.optString("msgAttribute1", null):
				    null;
				obj.msgAttribute1 = msgAttribute1V;


	String msgAttribute2V = 	(!json.isNull("msgAttribute2"))?
				    json.optString("msgAttribute2", null):
				    null;
				obj.msgAttribute2 = msgAttribute2V;

		return obj;
	}

//序列化JSON数据对象方法
	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("userId",userId);
		json.put("msgType",msgType);
if(msgContent!= null )json.put("msgContent",msgContent);
		json.put("id",id);
		json.put("createTime",createTime);
		json.put("status",status);
if(msgAttribute1!= null )json.put("msgAttribute1",msgAttribute1);
if(msgAttribute2!= null )json.put("msgAttribute2",msgAttribute2);
		return json;
	}

//公共成员
					public long userId;
					public int msgType;
					public String msgContent;
					public long id;
					public long createTime;
					public int status;
					public String msgAttribute1;
					public String msgAttribute2;
}
