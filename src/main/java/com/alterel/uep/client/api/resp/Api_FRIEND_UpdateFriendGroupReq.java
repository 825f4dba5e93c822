/*
 * Maps a group-update request between org.json objects and public fields. deserialize(String)
 * parses the text and delegates to deserialize(JSONObject), and serialize writes the fields back.
 */
package com.alterel.uep.client.api.resp;

public class Api_FRIEND_UpdateFriendGroupReq
{
	/**
	 * 群组id
	 */
	public long groupId;
	/**
	 * 想修改的groupName
	 */
	public String groupName;
	/**
	 * 想修改的groupHead链接
	 */
	public String groupHead;
	/**
	 * 想修改的groupIntroduction
	 */
	public String groupIntroduction;
	/**
	 * 想修改的公告消息
	 */
	public String notice;

	public static Api_FRIEND_UpdateFriendGroupReq deserialize(String str) throws org.json.JSONException
	{
		// Null or empty text gives null. Malformed text throws JSONException.
		if(str == null || str.isEmpty())
			return null;

		return deserialize(new org.json.JSONObject(str));
	}

	public static Api_FRIEND_UpdateFriendGroupReq deserialize(org.json.JSONObject json)
	{
		// A null or empty object gives null instead of a request with groupId 0.
		if(json == null || json.length() <= 0)
			return null;

		Api_FRIEND_UpdateFriendGroupReq obj = new Api_FRIEND_UpdateFriendGroupReq();
		// groupId reads as 0 when absent or non-numeric.
		obj.groupId = json.optLong("groupId");
		// Each string stays null when its key is absent or JSON null.
		if(!json.isNull("groupName"))
			obj.groupName = json.optString("groupName", null);
		if(!json.isNull("groupHead"))
			obj.groupHead = json.optString("groupHead", null);
		if(!json.isNull("groupIntroduction"))
			obj.groupIntroduction = json.optString("groupIntroduction", null);
		if(!json.isNull("notice"))
			obj.notice = json.optString("notice", null);
		return obj;
	}

	public org.json.JSONObject serialize() throws org.json.JSONException
	{
		org.json.JSONObject json = new org.json.JSONObject();
		// groupId is always written, and each string only when non-null. A request that sets only
		// notice therefore carries just groupId and notice.
		json.put("groupId", groupId);
		if(groupName != null)
			json.put("groupName", groupName);
		if(groupHead != null)
			json.put("groupHead", groupHead);
		if(groupIntroduction != null)
			json.put("groupIntroduction", groupIntroduction);
		if(notice != null)
			json.put("notice", notice);
		return json;
	}

}
