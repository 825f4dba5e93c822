/*
 * Converts a basic doctor summary between JSON and public fields: two optional strings and two
 * numeric counters. Parsing goes string, then JSONObject, then fields, and serialize writes the
 * same four keys.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_DrBasicEntity
{
	/** 医生头像 */
    public String imageUrl;	
	/** 医生名字 */
    public String name;	
	/** 医生Id */
    public long userId;	
	/** 咨询次数 */
    public long confTime;
    
    public static Api_DOCTOR_DrBasicEntity deserialize(String s) throws JSONException
    {
        if (s != null && !s.isEmpty())
            return deserialize(new JSONObject(s));
        return null;
    }
    
    public static Api_DOCTOR_DrBasicEntity deserialize(JSONObject o)
    {
        Api_DOCTOR_DrBasicEntity v = null;
        // Null or empty input yields null.
        if (o != null && o.length() > 0)
        {
            v = new Api_DOCTOR_DrBasicEntity();
			if(!o.isNull("imageUrl"))
            	v.imageUrl = o.optString("imageUrl",null);
			if(!o.isNull("name"))
            	v.name = o.optString("name",null);
            // Missing or non-numeric userId and confTime become 0 through optLong.
            v.userId = o.optLong("userId");
            v.confTime = o.optLong("confTime");
        }
        return v;
    }
    
    public JSONObject serialize() throws JSONException
    {
        JSONObject o = new JSONObject();
		// Only non-null strings are written, while both numbers are always written, even when 0.
		if(this.imageUrl != null)
        	o.put("imageUrl", this.imageUrl);
		if(this.name != null)
        	o.put("name", this.name);
        o.put("userId", this.userId);
        o.put("confTime", this.confTime);
        return o;
    }
    

}
