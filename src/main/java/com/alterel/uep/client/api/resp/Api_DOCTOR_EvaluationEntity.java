/*
 * Converts an evaluation record between JSON and public fields: numeric score, type, status, order
 * id, id and time values, plus several optional strings. The string overload parses text into a
 * JSONObject and delegates, and serialize writes the same keys back. Numbers default to 0 when
 * missing, and strings stay null and are then omitted on output.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_EvaluationEntity
{
    public long id;	
	/** 姓名 */
    public String name;	
	/** 头像 */
    public String headImg;	
	/** 描述 */
    public String content;	
	/** 打分 */
    public int score;	
	/** 订单id */
    public long orderId;	
	/** 评价主体 */
    public int type;	
	/** 回复状态 */
    public int status;	
	/** sku 名称 */
    public String skuName;	
	/** 有效的时间 */
    public long dateTime;
    
    public static Api_DOCTOR_EvaluationEntity deserialize(String s) throws JSONException
    {
        if (s != null && !s.isEmpty())
            return deserialize(new JSONObject(s));
        return null;
    }
    
    public static Api_DOCTOR_EvaluationEntity deserialize(JSONObject o)
    {
        Api_DOCTOR_EvaluationEntity v = null;
        // Null input or an empty object gives null.
        if (o != null && o.length() > 0)
        {
            v = new Api_DOCTOR_EvaluationEntity();
            v.id = o.optLong("id");
			// Each string is read only when present and not JSON null, and a non-string value is
			// stored as its string form.
			if(!o.isNull("name"))
            	v.name = o.optString("name",null);
			if(!o.isNull("headImg"))
            	v.headImg = o.optString("headImg",null);
			if(!o.isNull("content"))
            	v.content = o.optString("content",null);
            // optInt returns 0 for a missing or non-numeric score, type or status, so a record
            // without "status" reads as status 0.
            v.score = o.optInt("score");
            // orderId and dateTime use optLong and also default to 0.
            v.orderId = o.optLong("orderId");
            v.type = o.optInt("type");
            v.status = o.optInt("status");
			if(!o.isNull("skuName"))
            	v.skuName = o.optString("skuName",null);
            v.dateTime = o.optLong("dateTime");
        }
        return v;
    }
    
    public JSONObject serialize() throws JSONException
    {
        JSONObject o = new JSONObject();
        // All numeric fields are written without checks, so defaulted zeros appear in the output:
        // parsing {"id":5} and serializing gives score, orderId, type, status and dateTime all 0.
        o.put("id", this.id);
		// Null strings are omitted, mirroring the isNull checks in deserialize.
		if(this.name != null)
        	o.put("name", this.name);
		if(this.headImg != null)
        	o.put("headImg", this.headImg);
		if(this.content != null)
        	o.put("content", this.content);
        o.put("score", this.score);
        o.put("orderId", this.orderId);
        o.put("type", this.type);
        o.put("status", this.status);
		if(this.skuName != null)
        	o.put("skuName", this.skuName);
        o.put("dateTime", this.dateTime);
        return o;
    }
    

}
