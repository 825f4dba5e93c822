/*
 * Maps one recommended user between org.json objects and public fields. The string overload of
 * deserialize parses and delegates, and the object overload reads each key into a new instance.
 * serialize writes the fields back out under the same keys.
 */
package com.alterel.uep.client.api.resp;

public class Api_FRIEND_FriendRecommendResp
{
	public long userId;
	public String name;
	public int type;
	public int gender;
	public String room;
	public String title;
	public String hospitalName;
	public String headImage;

	public static Api_FRIEND_FriendRecommendResp deserialize(String str) throws org.json.JSONException
	{
		// Null or empty text gives null. Text that is not a JSON object throws JSONException.
		if(str == null || str.isEmpty())
			return null;

		return deserialize(new org.json.JSONObject(str));
	}

	public static Api_FRIEND_FriendRecommendResp deserialize(org.json.JSONObject json)
	{
		// An empty object gives null too. An object with keys gives an instance even if none of
		// them are keys read here, e.g. {"x":1} yields all defaults.
		if(json == null || json.length() <= 0)
			return null;

		Api_FRIEND_FriendRecommendResp obj = new Api_FRIEND_FriendRecommendResp();
		obj.userId = json.optLong("userId");
		if(!json.isNull("name"))
			obj.name = json.optString("name", null);
		// type and gender read as 0 when the key is absent or not a number.
		obj.type = json.optInt("type");
		obj.gender = json.optInt("gender");
		if(!json.isNull("room"))
			obj.room = json.optString("room", null);
		if(!json.isNull("title"))
			obj.title = json.optString("title", null);
		if(!json.isNull("hospitalName"))
			obj.hospitalName = json.optString("hospitalName", null);
		if(!json.isNull("headImage"))
			obj.headImage = json.optString("headImage", null);
		return obj;
	}

	public org.json.JSONObject serialize() throws org.json.JSONException
	{
		// userId, type and gender are always written. The five string fields are written only when
		// set.
		org.json.JSONObject json = new org.json.JSONObject();
		json.put("userId", userId);
		if(name != null)
			json.put("name", name);
		json.put("type", type);
		json.put("gender", gender);
		if(room != null)
			json.put("room", room);
		if(title != null)
			json.put("title", title);
		if(hospitalName != null)
			json.put("hospitalName", hospitalName);
		if(headImage != null)
			json.put("headImage", headImage);
		return json;
	}

}
