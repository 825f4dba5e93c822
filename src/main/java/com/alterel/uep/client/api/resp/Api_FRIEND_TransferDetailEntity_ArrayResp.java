/*
 * Holds a list of transfer records under "value". Each element passes through
 * Api_FRIEND_TransferDetailEntity deserialize and serialize.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

public class Api_FRIEND_TransferDetailEntity_ArrayResp
{
	/**
	 * 转移积分明细
	 */
	public List<Api_FRIEND_TransferDetailEntity> value;

	/**
	 * Null or empty text gives null. Malformed text throws JSONException.
	 */
	public static Api_FRIEND_TransferDetailEntity_ArrayResp deserialize(String str) throws org.json.JSONException
	{
		if(str == null || str.isEmpty())
			return null;

		return deserialize(new org.json.JSONObject(str));
	}

	public static Api_FRIEND_TransferDetailEntity_ArrayResp deserialize(org.json.JSONObject json)
	{
		if(json == null || json.length() <= 0)
			return null;

		Api_FRIEND_TransferDetailEntity_ArrayResp obj = new Api_FRIEND_TransferDetailEntity_ArrayResp();
		// A missing or non-array "value" leaves value null. An object that has keys but no "value"
		// still yields an instance.
		org.json.JSONArray ary = json.optJSONArray("value");
		if(ary != null)
		{
			int count = ary.length();
			obj.value = new ArrayList<Api_FRIEND_TransferDetailEntity>(count);
			for(int i=0; i<count; ++i)
			{
				org.json.JSONObject item = ary.optJSONObject(i);
				// Non-object and empty elements are skipped, so a three-element array containing
				// one {} yields two entries.
				if(item == null || item.length() <= 0)
					continue;
				obj.value.add(Api_FRIEND_TransferDetailEntity.deserialize(item));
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
			for(Api_FRIEND_TransferDetailEntity item : value)
			{
				// Null items are skipped, but a non-null list always writes "value".
				if(item != null)
					ary.put(item.serialize());
			}
			json.put("value", ary);
		}
		return json;
	}

}
