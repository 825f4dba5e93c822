/*
 * Maps one transfer record of four fields between org.json objects and public fields.
 * deserialize(String) parses the text and delegates to deserialize(JSONObject), and serialize is
 * its inverse.
 */
package com.alterel.uep.client.api.resp;

public class Api_FRIEND_TransferDetailEntity
{
	public String description;
	public int integral;
	public long toUserId;
	public long dateTime;

	public static Api_FRIEND_TransferDetailEntity deserialize(String str) throws org.json.JSONException
	{
		if(str == null || str.isEmpty())
			return null;

		return deserialize(new org.json.JSONObject(str));
	}

	public static Api_FRIEND_TransferDetailEntity deserialize(org.json.JSONObject json)
	{
		// A null or empty object gives null.
		if(json == null || json.length() <= 0)
			return null;

		Api_FRIEND_TransferDetailEntity obj = new Api_FRIEND_TransferDetailEntity();
		if(!json.isNull("description"))
			obj.description = json.optString("description", null);
		// integral, toUserId and dateTime read as 0 when absent or non-numeric.
		obj.integral = json.optInt("integral");
		obj.toUserId = json.optLong("toUserId");
		obj.dateTime = json.optLong("dateTime");
		return obj;
	}

	public org.json.JSONObject serialize() throws org.json.JSONException
	{
		org.json.JSONObject json = new org.json.JSONObject();
		// description is the only key that may be missing from the output. The three numbers are
		// always written.
		if(description != null)
			json.put("description", description);
		json.put("integral", integral);
		json.put("toUserId", toUserId);
		json.put("dateTime", dateTime);
		return json;
	}

}
