/*
 * Holds a list of friend invitations under the "value" key. Each element is converted by
 * Api_FRIEND_FriendInviteEntity in both directions.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

public class Api_FRIEND_FriendInviteEntity_ArrayResp
{
	public List<Api_FRIEND_FriendInviteEntity> value;

	public static Api_FRIEND_FriendInviteEntity_ArrayResp deserialize(String str) throws org.json.JSONException
	{
		if(str == null || str.isEmpty())
			return null;

		return deserialize(new org.json.JSONObject(str));
	}

	public static Api_FRIEND_FriendInviteEntity_ArrayResp deserialize(org.json.JSONObject json)
	{
		// Only a null or empty object gives null. {"value":[]} gives an instance with an empty
		// list.
		if(json == null || json.length() <= 0)
			return null;

		Api_FRIEND_FriendInviteEntity_ArrayResp obj = new Api_FRIEND_FriendInviteEntity_ArrayResp();
		org.json.JSONArray ary = json.optJSONArray("value");
		if(ary != null)
		{
			int count = ary.length();
			// Capacity is the raw array length, though skipped elements can leave the list
			// shorter.
			obj.value = new ArrayList<Api_FRIEND_FriendInviteEntity>(count);
			for(int i=0; i<count; ++i)
			{
				org.json.JSONObject item = ary.optJSONObject(i);
				// Elements that are not objects, or are {}, are left out rather than added as
				// null.
				if(item == null || item.length() <= 0)
					continue;
				obj.value.add(Api_FRIEND_FriendInviteEntity.deserialize(item));
			}
		}
		return obj;
	}

	public org.json.JSONObject serialize() throws org.json.JSONException
	{
		org.json.JSONObject json = new org.json.JSONObject();
		// A null list writes {} with no "value" key. deserialize(JSONObject) turns that back into
		// null, not into an empty instance.
		if(value != null)
		{
			org.json.JSONArray ary = new org.json.JSONArray();
			for(Api_FRIEND_FriendInviteEntity item : value)
			{
				if(item != null)
					ary.put(item.serialize());
			}
			json.put("value", ary);
		}
		return json;
	}

}
