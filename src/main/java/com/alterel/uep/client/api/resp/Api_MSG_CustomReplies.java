/*
 * Copies a record between a JSON object and public fields: one long id, four optional strings, two
 * more longs and a boolean. deserialize fills a new instance key by key. serialize writes the
 * fields into a fresh JSONObject and leaves out only null strings.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_MSG_CustomReplies{ 
//解析JSON数据方法
	public static Api_MSG_CustomReplies deserialize(String json) throws JSONException {
		if((json == null) || json.isEmpty())
		{
			return null;
		}
		JSONObject jsonObj = new JSONObject(json);
		return deserialize(jsonObj);
	}

	public static Api_MSG_CustomReplies deserialize(JSONObject json) {
		// Null input or an object with no keys returns null rather than an instance with zeroed
		// fields.
		if ((json == null) || (json.length() <= 0)) {
			return null;
		}
		Api_MSG_CustomReplies obj = new Api_MSG_CustomReplies();

		obj.id =  json.optLong("id");


	String keyWordV = 	(!json.isNull("keyWord"))?
				    json.optString("keyWord", null):
				    null;
				obj.keyWord = keyWordV;


	String typeV = 	(!json.isNull("type"))?
				    json.optString("type", null):
				    null;
				obj.type = typeV;


	String replyV = 	(!json.isNull("reply"))?
				    json.optString("reply", null):
				    null;
				obj.reply = replyV;


	// optString returns the text of any non-null value, so a nested object under features is kept
	// as its JSON text, for example the string {"a":1}.
	String featuresV = 	(!json.isNull("features"))?
				    json.optString("features", null):
				    null;
				obj.features = featuresV;


		obj.createDate =  json.optLong("createDate");


		obj.modifyDate =  json.optLong("modifyDate");


		// A missing isEffective reads as false and is then serialized as false, so after a round
		// trip an absent value and false look the same.
		obj.isEffective =  json.optBoolean("isEffective");

		return obj;
	}

//序列化JSON数据对象方法
	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("id",id);
if(keyWord!= null )json.put("keyWord",keyWord);
if(type!= null )json.put("type",type);
if(reply!= null )json.put("reply",reply);
if(features!= null )json.put("features",features);
		// The two date fields are written even when they read as 0 from missing keys.
		json.put("createDate",createDate);
		json.put("modifyDate",modifyDate);
		json.put("isEffective",isEffective);
		return json;
	}

//公共成员
					public long id;
					public String keyWord;
					public String type;
					public String reply;
					public String features;
					public long createDate;
					public long modifyDate;
					public boolean isEffective;
}
