/*
 * Converts one message record between JSON and public fields. The string overload parses text into
 * a JSONObject and passes it to the object overload, and serialize writes the same keys back.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_DoctorMessage
{
    public long id;	
	/** 内容 */
    public String content;	
	/** 发信人 */
    public String fromUser;	
	/** 时间 */
    public long dateTime;	
	/** 消息状态 */
    public int type;
    
    /**
     * Returns null for a null or empty string. Malformed text throws JSONException from the
     * JSONObject constructor.
     */
    public static Api_DOCTOR_DoctorMessage deserialize(String s) throws JSONException
    {
        if (s != null && !s.isEmpty())
            return deserialize(new JSONObject(s));
        return null;
    }
    
    public static Api_DOCTOR_DoctorMessage deserialize(JSONObject o)
    {
        Api_DOCTOR_DoctorMessage v = null;
        // An empty object {} gives null rather than an instance with default fields.
        if (o != null && o.length() > 0)
        {
            v = new Api_DOCTOR_DoctorMessage();
            // optLong yields 0 when the key is missing or not numeric, so an absent id or dateTime
            // reads as 0.
            v.id = o.optLong("id");
            if(!o.isNull("content"))
                v.content = o.optString("content",null);
            if(!o.isNull("fromUser"))
                v.fromUser = o.optString("fromUser",null);
            v.dateTime = o.optLong("dateTime");
            v.type = o.optInt("type");
        }
        return v;
    }
    
    public JSONObject serialize() throws JSONException
    {
        JSONObject o = new JSONObject();
        o.put("id", this.id);
        // Null strings are omitted, but numbers are always written, so a missing dateTime read as
        // 0 goes back out as 0.
        if(this.content != null)
            o.put("content", this.content);
        if(this.fromUser != null)
            o.put("fromUser", this.fromUser);
        o.put("dateTime", this.dateTime);
        o.put("type", this.type);
        return o;
    }
}
