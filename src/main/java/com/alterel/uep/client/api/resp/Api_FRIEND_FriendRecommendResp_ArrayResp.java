/*
 * Holds the recommended-user list under "value". Each element is converted with
 * Api_FRIEND_FriendRecommendResp in both directions.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

public class Api_FRIEND_FriendRecommendResp_ArrayResp
{
	/**
	 * 系统推荐用户列表
	 */
	public List<Api_FRIEND_FriendRecommendResp> value;

	public static Api_FRIEND_FriendRecommendResp_ArrayResp deserialize(String str) throws org.json.JSONException
	{
		if(str == null || str.isEmpty())
			return null;

		return deserialize(new org.json.JSONObject(str));
	}

	public static Api_FRIEND_FriendRecommendResp_ArrayResp deserialize(org.json.JSONObject json)
	{
		// Null or {} yields null. Any other object yields an instance, even when "value" is
		// absent.
		if(json == null || json.length() <= 0)
			return null;

		Api_FRIEND_FriendRecommendResp_ArrayResp obj = new Api_FRIEND_FriendRecommendResp_ArrayResp();
		// optJSONArray gives null when "value" is missing or holds a non-array, which leaves value
		// null.
		org.json.JSONArray ary = json.optJSONArray("value");
		if(ary != null)
		{
			int count = ary.length();
			obj.value = new ArrayList<Api_FRIEND_FriendRecommendResp>(count);
			for(int i=0; i<count; ++i)
			{
				org.json.JSONObject item = ary.optJSONObject(i);
				// Non-object and empty elements are skipped, so list positions need not match
				// array positions.
				if(item == null || item.length() <= 0)
					continue;
				obj.value.add(Api_FRIEND_FriendRecommendResp.deserialize(item));
			}
		}
		return obj;
	}

	public org.json.JSONObject serialize() throws org.json.JSONException
	{
		org.json.JSONObject json = new org.json.JSONObject();
		if(value != null)
		{
			org.json.JSONArray ary = new org.json.JSONArray();
			// Null entries are skipped. A non-null list always writes "value", so an empty list
			// gives {"value":[]}.
			for(Api_FRIEND_FriendRecommendResp item : value)
			{
				if(item != null)
					ary.put(item.serialize());
			}
			json.put("value", ary);
		}
		return json;
	}

}
