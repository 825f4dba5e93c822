/*
 * Converts a user ranking row between JSON and public fields: user id, optional name and image
 * strings, a count and a row number. Parsing goes string, then JSONObject, then fields, and
 * serialize writes the same five keys.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_FriendPlaceEntity
{
    public long userId;	
	/** 用户名 */
    public String userName;	
	/** 头像地址 */
    public String headImg;	
	/** 加我地方的人数 */
    public int cnt;	
	/** 序号 */
    public int rowno;
    
    public static Api_DOCTOR_FriendPlaceEntity deserialize(String s) throws JSONException
    {
        if (s != null && !s.isEmpty())
            return deserialize(new JSONObject(s));
        return null;
    }
    
    public static Api_DOCTOR_FriendPlaceEntity deserialize(JSONObject o)
    {
        Api_DOCTOR_FriendPlaceEntity v = null;
        // Null input or an empty object yields null.
        if (o != null && o.length() > 0)
        {
            v = new Api_DOCTOR_FriendPlaceEntity();
            // userId uses optLong, and cnt and rowno use optInt, so each defaults to 0 when
            // missing or non-numeric.
            v.userId = o.optLong("userId");
			if(!o.isNull("userName"))
            	v.userName = o.optString("userName",null);
			if(!o.isNull("headImg"))
            	v.headImg = o.optString("headImg",null);
            v.cnt = o.optInt("cnt");
            v.rowno = o.optInt("rowno");
        }
        return v;
    }
    
    public JSONObject serialize() throws JSONException
    {
        JSONObject o = new JSONObject();
        // Numbers are always written, even as 0, while null strings are omitted.
        o.put("userId", this.userId);
		if(this.userName != null)
        	o.put("userName", this.userName);
		if(this.headImg != null)
        	o.put("headImg", this.headImg);
        o.put("cnt", this.cnt);
        o.put("rowno", this.rowno);
        return o;
    }
    

}
