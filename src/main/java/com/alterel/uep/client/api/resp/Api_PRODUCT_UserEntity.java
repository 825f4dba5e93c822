/*
 * Maps a user record with an id, a desciption string and an integral count to and from a flat JSON
 * object.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

 public class Api_PRODUCT_UserEntity
{
	public long userId;			// 用户ID
	public String desciption;			// 积分等级描述
	public int integral;			// 变动积分
	
	public static Api_PRODUCT_UserEntity deserialize(String json) throws JSONException
	{
		if (json == null || json.isEmpty()) return null;
		return deserialize(new JSONObject(json));
	}
	
	public static Api_PRODUCT_UserEntity deserialize(JSONObject jso)
	{
		if (jso == null || jso.length() <= 0) return null;
		
		Api_PRODUCT_UserEntity entity = new Api_PRODUCT_UserEntity();

		entity.userId = jso.optLong("userId");		
		
		// The field stays null when the key is absent or JSON null; a non-string value such as a
		// number is kept as its text.
		if (!jso.isNull("desciption")) entity.desciption = jso.optString("desciption", null);
		
		entity.integral = jso.optInt("integral");		
		
		return entity;
	}

	public JSONObject serialize() throws JSONException
	{
		JSONObject jso = new JSONObject();
		
		// Numbers are always written, so a userId missing on input and read as 0 comes back out as
		// an explicit 0.
		jso.put("userId", userId);
		if (desciption != null) jso.put("desciption", desciption);
		
		jso.put("integral", integral);
		
		return jso;
	}
}
