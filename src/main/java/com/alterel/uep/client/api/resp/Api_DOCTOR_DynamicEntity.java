/*
 * Converts an activity record between JSON and public fields: three numeric values, including an
 * id and a modified time, and three optional strings. The string overload parses and delegates to
 * the object overload, and serialize reverses it with the same keys.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_DynamicEntity
{
	/** 安排id */
    public long id;	
	/** 医生id */
    public long userId;	
	/** 更新时间 */
    public long modifiedTime;	
	/** 安排评论 */
    public String comments;	
	/** 医生头像地址 */
    public String headImgUrl;	
	/** 姓名 */
    public String name;
    
    public static Api_DOCTOR_DynamicEntity deserialize(String s) throws JSONException
    {
        if (s != null && !s.isEmpty())
            return deserialize(new JSONObject(s));
        return null;
    }
    
    public static Api_DOCTOR_DynamicEntity deserialize(JSONObject o)
    {
        Api_DOCTOR_DynamicEntity v = null;
        // An empty object {} returns null, not an all-default instance.
        if (o != null && o.length() > 0)
        {
            v = new Api_DOCTOR_DynamicEntity();
            // Missing or non-numeric id, userId or modifiedTime become 0 through optLong.
            v.id = o.optLong("id");
            v.userId = o.optLong("userId");
            v.modifiedTime = o.optLong("modifiedTime");
			// Strings stay null when absent or JSON null, and non-string values are stored in
			// their string form.
			if(!o.isNull("comments"))
            	v.comments = o.optString("comments",null);
			if(!o.isNull("headImgUrl"))
            	v.headImgUrl = o.optString("headImgUrl",null);
			if(!o.isNull("name"))
            	v.name = o.optString("name",null);
        }
        return v;
    }
    
    public JSONObject serialize() throws JSONException
    {
        JSONObject o = new JSONObject();
        // Numbers are always written, so a record parsed without modifiedTime serializes with
        // "modifiedTime":0.
        o.put("id", this.id);
        o.put("userId", this.userId);
        o.put("modifiedTime", this.modifiedTime);
		// A null string omits its key.
		if(this.comments != null)
        	o.put("comments", this.comments);
		if(this.headImgUrl != null)
        	o.put("headImgUrl", this.headImgUrl);
		if(this.name != null)
        	o.put("name", this.name);
        return o;
    }
    

}
