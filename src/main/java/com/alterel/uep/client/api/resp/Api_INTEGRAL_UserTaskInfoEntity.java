/*
 * Converts between a JSON object and this holder of public fields. The string overload parses the
 * text and passes it to the JSONObject overload, which copies each key into the field of the same
 * name. serialize builds a new JSONObject from the current field values.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_INTEGRAL_UserTaskInfoEntity{ 
//解析JSON数据方法
	public static Api_INTEGRAL_UserTaskInfoEntity deserialize(String json) throws JSONException {
		// Null or empty text returns null without parsing. Malformed text makes the JSONObject
		// constructor throw JSONException.
		if((json == null) || json.isEmpty())
		{
			return null;
		}
		JSONObject jsonObj = new JSONObject(json);
		return deserialize(jsonObj);
	}

	public static Api_INTEGRAL_UserTaskInfoEntity deserialize(JSONObject json) {
		// An object with no keys also returns null, so "{}" never produces an entity with default
		// fields.
		if ((json == null) || (json.length() <= 0)) {
			return null;
		}
		Api_INTEGRAL_UserTaskInfoEntity obj = new Api_INTEGRAL_UserTaskInfoEntity();

		// optLong turns a missing or non-numeric value into 0, so {"userId":7} gives id 0 and
		// userId 7.
		obj.id =  json.optLong("id");


		obj.userId =  json.optLong("userId");


		obj.taskId =  json.optLong("taskId");


		obj.activeId =  json.optLong("activeId");


	// isNull is true both for a missing key and for JSON null, so either case leaves the field
	// null. A number such as 5 arrives as the text "5".
	String taskNameV = 	(!json.isNull("taskName"))?
				    json.optString("taskName", null):
				    null;
				obj.taskName = taskNameV;


	String taskKeyV = 	(!json.isNull("taskKey"))?
				    json.optString("taskKey", null):
				    null;
				obj.taskKey = taskKeyV;


	String activeNameV = 	(!json.isNull("activeName"))?
				    json.optString("activeName", null):
				    null;
				obj.activeName = activeNameV;


	String validTimeV = 	(!json.isNull("validTime"))?
				    json.optString("validTime", null):
				    null;
				obj.validTime = validTimeV;


		obj.targetNum =  json.optLong("targetNum");


	String statusV = 	(!json.isNull("status"))?
				    json.optString("status", null):
				    null;
				obj.status = statusV;


		obj.amount =  json.optInt("amount");


	String descriptionV = 	(!json.isNull("description"))?
				    json.optString("description", null):
				    null;
				obj.description = descriptionV;

		return obj;
	}

//序列化JSON数据对象方法
	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("id",id);
		json.put("userId",userId);
		json.put("taskId",taskId);
		json.put("activeId",activeId);
// String fields are written only when non-null, but numeric fields are written unconditionally, so
// a numeric key missing on input comes back out as 0.
if(taskName!= null )json.put("taskName",taskName);
if(taskKey!= null )json.put("taskKey",taskKey);
if(activeName!= null )json.put("activeName",activeName);
if(validTime!= null )json.put("validTime",validTime);
		json.put("targetNum",targetNum);
if(status!= null )json.put("status",status);
		json.put("amount",amount);
if(description!= null )json.put("description",description);
		return json;
	}

//公共成员
					public long id;
					public long userId;
					public long taskId;
					public long activeId;
					public String taskName;
					public String taskKey;
					public String activeName;
					public String validTime;
					public long targetNum;
					public String status;
					public int amount;
					public String description;
}
