/*
 * Maps one group invitation between org.json objects and public fields. The string overload of
 * deserialize parses the text and hands the object to the JSONObject overload, which fills a new
 * instance. serialize builds the matching object in reverse, using the same keys. A
 * deserialize-then-serialize round trip therefore keeps every non-null field.
 */
package com.alterel.uep.client.api.resp;

public class Api_FRIEND_FriendGroupInviteEntity
{
	/**
	 * 邀请id
	 */
	public long id;
	/**
	 * 群组id
	 */
	public long groupId;
	/**
	 * 群组名称
	 */
	public String groupName;
	/**
	 * 邀请者userId
	 */
	public long inviteUserId;
	/**
	 * 邀请者昵称
	 */
	public String inviteUsername;
	/**
	 * 邀请者头像
	 */
	public String inviteHeadImg;
	/**
	 * 邀请状态
	 */
	public int status;
	/**
	 * 邀请文字信息
	 */
	public String reqMsg;
	/**
	 * 邀请日期
	 */
	public long reqDate;

	/**
	 * Returns null for null or empty text. Malformed text makes the JSONObject constructor throw
	 * JSONException.
	 */
	public static Api_FRIEND_FriendGroupInviteEntity deserialize(String str) throws org.json.JSONException
	{
		if(str == null || str.isEmpty())
			return null;

		return deserialize(new org.json.JSONObject(str));
	}

	public static Api_FRIEND_FriendGroupInviteEntity deserialize(org.json.JSONObject json)
	{
		// An empty object such as {} also gives null rather than an instance with default fields,
		// so callers must null-check either way.
		if(json == null || json.length() <= 0)
			return null;

		Api_FRIEND_FriendGroupInviteEntity obj = new Api_FRIEND_FriendGroupInviteEntity();
		// Numeric fields use optLong/optInt, so a missing or non-numeric key reads as 0. For
		// example, no "reqDate" key leaves reqDate at 0.
		obj.id = json.optLong("id");
		obj.groupId = json.optLong("groupId");
		// isNull is true for an absent key or a JSON null, and in both cases the string field
		// stays null.
		if(!json.isNull("groupName"))
			obj.groupName = json.optString("groupName", null);
		obj.inviteUserId = json.optLong("inviteUserId");
		if(!json.isNull("inviteUsername"))
			obj.inviteUsername = json.optString("inviteUsername", null);
		if(!json.isNull("inviteHeadImg"))
			obj.inviteHeadImg = json.optString("inviteHeadImg", null);
		obj.status = json.optInt("status");
		if(!json.isNull("reqMsg"))
			obj.reqMsg = json.optString("reqMsg", null);
		obj.reqDate = json.optLong("reqDate");
		return obj;
	}

	public org.json.JSONObject serialize() throws org.json.JSONException
	{
		// Primitives are always written, even when they are 0. Null strings are left out, so the
		// set of keys in the output depends on which strings are set.
		org.json.JSONObject json = new org.json.JSONObject();
		json.put("id", id);
		json.put("groupId", groupId);
		if(groupName != null)
			json.put("groupName", groupName);
		json.put("inviteUserId", inviteUserId);
		if(inviteUsername != null)
			json.put("inviteUsername", inviteUsername);
		if(inviteHeadImg != null)
			json.put("inviteHeadImg", inviteHeadImg);
		json.put("status", status);
		if(reqMsg != null)
			json.put("reqMsg", reqMsg);
		json.put("reqDate", reqDate);
		return json;
	}

}
