/*
 * Holds a list of patient profiles under "value". Api_FRIEND_PatientEntity converts each element
 * in both directions.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

public class Api_FRIEND_PatientEntity_ArrayResp
{
	public List<Api_FRIEND_PatientEntity> value;

	public static Api_FRIEND_PatientEntity_ArrayResp deserialize(String str) throws org.json.JSONException
	{
		if(str == null || str.isEmpty())
			return null;

		return deserialize(new org.json.JSONObject(str));
	}

	public static Api_FRIEND_PatientEntity_ArrayResp deserialize(org.json.JSONObject json)
	{
		// Null or {} gives null, while {"value":[]} gives an instance with an empty list.
		if(json == null || json.length() <= 0)
			return null;

		Api_FRIEND_PatientEntity_ArrayResp obj = new Api_FRIEND_PatientEntity_ArrayResp();
		// When "value" is absent or not an array, value stays null and serialize leaves the key
		// out.
		org.json.JSONArray ary = json.optJSONArray("value");
		if(ary != null)
		{
			int count = ary.length();
			obj.value = new ArrayList<Api_FRIEND_PatientEntity>(count);
			for(int i=0; i<count; ++i)
			{
				org.json.JSONObject item = ary.optJSONObject(i);
				// Non-object and empty elements are skipped instead of being added as null.
				if(item == null || item.length() <= 0)
					continue;
				obj.value.add(Api_FRIEND_PatientEntity.deserialize(item));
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
			for(Api_FRIEND_PatientEntity item : value)
			{
				// Null list items are dropped from the written array.
				if(item != null)
					ary.put(item.serialize());
			}
			json.put("value", ary);
		}
		return json;
	}

}
