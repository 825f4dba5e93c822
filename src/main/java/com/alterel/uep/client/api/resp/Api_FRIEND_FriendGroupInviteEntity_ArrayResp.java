/*
 * Wraps a list of group invitations held under the "value" key. deserialize turns each array
 * element into an entity through Api_FRIEND_FriendGroupInviteEntity.deserialize. serialize turns
 * each item back through its serialize, so both classes must agree on the element format.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

public class Api_FRIEND_FriendGroupInviteEntity_ArrayResp
{
	public List<Api_FRIEND_FriendGroupInviteEntity> value;

	public static Api_FRIEND_FriendGroupInviteEntity_ArrayResp deserialize(String str) throws org.json.JSONException
	{
		if(str == null || str.isEmpty())
			return null;

		return deserialize(new org.json.JSONObject(str));
	}

	public static Api_FRIEND_FriendGroupInviteEntity_ArrayResp deserialize(org.json.JSONObject json)
	{
		if(json == null || json.length() <= 0)
			return null;

		Api_FRIEND_FriendGroupInviteEntity_ArrayResp obj = new Api_FRIEND_FriendGroupInviteEntity_ArrayResp();
		// A missing or non-array "value" leaves value null, and serialize then omits the key
		// again.
		org.json.JSONArray ary = json.optJSONArray("value");
		if(ary != null)
		{
			int count = ary.length();
			obj.value = new ArrayList<Api_FRIEND_FriendGroupInviteEntity>(count);
			for(int i=0; i<count; ++i)
			{
				org.json.JSONObject item = ary.optJSONObject(i);
				// Elements that are not objects, and empty objects, are skipped. For example,
				// [{"id":1},{},7] yields a one-item list.
				if(item == null || item.length() <= 0)
					continue;
				obj.value.add(Api_FRIEND_FriendGroupInviteEntity.deserialize(item));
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
			for(Api_FRIEND_FriendGroupInviteEntity item : value)
			{
				// Null list items are dropped, so the written array can be shorter than the list.
				if(item != null)
					ary.put(item.serialize());
			}
			json.put("value", ary);
		}
		return json;
	}

}
