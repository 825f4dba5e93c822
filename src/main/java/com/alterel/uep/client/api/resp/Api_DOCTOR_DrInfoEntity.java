/*
 * Converts a detailed doctor profile between JSON and public fields. The string overload parses
 * text and delegates to the object overload, which fills one numeric id, several optional strings
 * and three string lists, and serialize writes the same keys back. Strings and lists stay null
 * when their key is absent or JSON null, so a round trip drops those keys instead of writing empty
 * values. The numeric userId is always present in the output and defaults to 0.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_DrInfoEntity
{
	/** 用户id	 */
    public long userId;	
	/** 省份 */
    public String province;	
	/** 城市 */
    public String city;	
	/** 所在医院 */
    public String hospital;	
	/** 所在科室 */
    public String room;	
	/** 职称 */
    public String postTitle;	
	public List<String> cancerId;
	public List<String> servicesId;
    public List<String>	servicesMode;
    /** 头像 */
    public String imageUrl;
	/** 出生日期 */
    public String birthday;
	/** 姓名 */
    public String name;
	/** 昵称 */
    public String nick;
    
    public static Api_DOCTOR_DrInfoEntity deserialize(String s) throws JSONException
    {
        if (s != null && !s.isEmpty())
            return deserialize(new JSONObject(s));
        return null;
    }
    
    public static Api_DOCTOR_DrInfoEntity deserialize(JSONObject o)
    {
        Api_DOCTOR_DrInfoEntity v = null;
        // Null input or an empty object returns null and not a default-filled instance.
        if (o != null && o.length() > 0)
        {
            v = new Api_DOCTOR_DrInfoEntity();
            // optLong returns 0 for a missing or non-numeric userId, so 0 cannot be told apart
            // from absence after parsing.
            v.userId = o.optLong("userId");
			// Each string is read only when the key exists and is not JSON null. A numeric value
			// such as 12 is stored as the string "12".
			if(!o.isNull("province"))
            	v.province = o.optString("province",null);
			if(!o.isNull("city"))
            	v.city = o.optString("city",null);
			if(!o.isNull("hospital"))
            	v.hospital = o.optString("hospital",null);
			if(!o.isNull("room"))
            	v.room = o.optString("room",null);
			if(!o.isNull("postTitle"))
            	v.postTitle = o.optString("postTitle",null);
			// The three list blocks share one pattern: a missing or non-array key leaves the field
			// null, and each element is copied in order.
			JSONArray cancerIdja = o.optJSONArray("cancerId");
			if (cancerIdja != null)
			{
				v.cancerId = new ArrayList<String>(cancerIdja.length());
				for (int i = 0, l = cancerIdja.length(); i < l; i++)
				{
					// A JSON null becomes a null entry at index i. Every pass adds exactly one
					// item, so the list size equals i and this call appends; [null, "3"] gives
					// [null, "3"].
					if (!cancerIdja.isNull(i))
						v.cancerId.add(cancerIdja.optString(i,null));	
					else
						v.cancerId.add(i,null);
				}
			}
			JSONArray servicesIdja = o.optJSONArray("servicesId");
			if (servicesIdja != null)
			{
				v.servicesId = new ArrayList<String>(servicesIdja.length());
				for (int i = 0, l = servicesIdja.length(); i < l; i++)
				{
					if (!servicesIdja.isNull(i))
						v.servicesId.add(servicesIdja.optString(i,null));	
					else
						v.servicesId.add(i,null);
				}
			}
            // servicesMode follows the same rules as cancerId and servicesId, so all three lists
            // keep their length and null positions from the JSON array.
            JSONArray servicesModeja = o.optJSONArray("servicesMode");
            if (servicesModeja != null)
            {
                v.servicesMode = new ArrayList<String>(servicesModeja.length());
                for (int i = 0, l = servicesModeja.length(); i < l; i++)
                {
                    if (!servicesModeja.isNull(i))
                        v.servicesMode.add(servicesModeja.optString(i,null));
                    else
                        v.servicesMode.add(i,null);
                }
            }
            if(!o.isNull("imageUrl"))
                v.imageUrl = o.optString("imageUrl",null);
            if(!o.isNull("birthday"))
                v.birthday = o.optString("birthday",null);
            if(!o.isNull("name"))
                v.name = o.optString("name",null);
            if(!o.isNull("nick"))
                v.nick = o.optString("nick",null);
        }
        return v;
    }
    
    public JSONObject serialize() throws JSONException
    {
        JSONObject o = new JSONObject();
        // userId is written without a check, so a profile parsed from JSON with no userId
        // serializes with "userId":0.
        o.put("userId", this.userId);
		if(this.province != null)
        	o.put("province", this.province);
		if(this.city != null)
        	o.put("city", this.city);
		if(this.hospital != null)
        	o.put("hospital", this.hospital);
		if(this.room != null)
        	o.put("room", this.room);
		if(this.postTitle != null)
        	o.put("postTitle", this.postTitle);
		// Each list key appears only when its field is non-null. An empty list writes [], and
		// entries are put in list order without filtering.
		if (this.cancerId != null)
		{
			JSONArray a = new JSONArray();
			for(String ele : this.cancerId)
			{
				a.put(ele);
			}
			o.put("cancerId", a);
		}
		if (this.servicesId != null)
		{
			JSONArray a = new JSONArray();
			for(String ele : this.servicesId)
			{
				a.put(ele);
			}
			o.put("servicesId", a);
		}
        if (this.servicesMode != null)
        {
            JSONArray a = new JSONArray();
            for(String ele : this.servicesMode)
            {
                a.put(ele);
            }
            o.put("servicesMode", a);
        }
        // The trailing strings are written only when set, matching the isNull checks used when
        // parsing.
        if(this.imageUrl != null)
            o.put("imageUrl", this.imageUrl);
        if(this.birthday != null)
            o.put("birthday", this.birthday);
        if(this.name != null)
            o.put("name", this.name);
        if(this.nick != null)
            o.put("nick", this.nick);
        return o;
    }
}
