/*
 * Maps one friend invitation between org.json objects and public fields. The string form of
 * deserialize parses the text and delegates to the object form. serialize produces the inverse
 * object with the same keys.
 */
package com.alterel.uep.client.api.resp;

public class Api_FRIEND_FriendInviteEntity
{
	public long id;
	public long reqFriendId;
	public String reqName;
	public String reqHeadImage;
	public int type;
	public int status;
	public String reqMsg;
	public long reqDate;

	public static Api_FRIEND_FriendInviteEntity deserialize(String str) throws org.json.JSONException
	{
		// Null or empty text returns null. Malformed text throws JSONException from the parser.
		if(str == null || str.isEmpty())
			return null;

		return deserialize(new org.json.JSONObject(str));
	}

	public static Api_FRIEND_FriendInviteEntity deserialize(org.json.JSONObject json)
	{
		// {} returns null as well, so a present but empty response still needs a null check.
		if(json == null || json.length() <= 0)
			return null;

		Api_FRIEND_FriendInviteEntity obj = new Api_FRIEND_FriendInviteEntity();
		obj.id = json.optLong("id");
		obj.reqFriendId = json.optLong("reqFriendId");
		if(!json.isNull("reqName"))
			obj.reqName = json.optString("reqName", null);
		if(!json.isNull("reqHeadImage"))
			obj.reqHeadImage = json.optString("reqHeadImage", null);
		// type and status fall back to 0 when absent or not numeric, so a 0 cannot tell a missing
		// value from a real 0.
		obj.type = json.optInt("type");
		obj.status = json.optInt("status");
		if(!json.isNull("reqMsg"))
			obj.reqMsg = json.optString("reqMsg", null);
		obj.reqDate = json.optLong("reqDate");
		return obj;
	}

	public org.json.JSONObject serialize() throws org.json.JSONException
	{
		// id, reqFriendId, type, status and reqDate are always written. reqName, reqHeadImage and
		// reqMsg are written only when non-null.
		org.json.JSONObject json = new org.json.JSONObject();
		json.put("id", id);
		json.put("reqFriendId", reqFriendId);
		if(reqName != null)
			json.put("reqName", reqName);
		if(reqHeadImage != null)
			json.put("reqHeadImage", reqHeadImage);
		json.put("type", type);
		json.put("status", status);
		if(reqMsg != null)
			json.put("reqMsg", reqMsg);
		json.put("reqDate", reqDate);
		return json;
	}

}
