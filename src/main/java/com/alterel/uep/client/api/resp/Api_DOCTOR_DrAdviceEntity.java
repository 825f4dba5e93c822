/*
 * Converts an advice record, an advice string and a list of image address strings, between JSON
 * and public fields, with parsing and serialize using the same two keys.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_DrAdviceEntity
{
	public List<String> imageUrl;	
	/** 建议 */
    public String advice;
    
    public static Api_DOCTOR_DrAdviceEntity deserialize(String s) throws JSONException
    {
        if (s != null && !s.isEmpty())
            return deserialize(new JSONObject(s));
        return null;
    }
    
    public static Api_DOCTOR_DrAdviceEntity deserialize(JSONObject o)
    {
        Api_DOCTOR_DrAdviceEntity v = null;
        if (o != null && o.length() > 0)
        {
            v = new Api_DOCTOR_DrAdviceEntity();
			JSONArray imageUrlja = o.optJSONArray("imageUrl");
			// A missing or non-array "imageUrl" leaves the list null.
			if (imageUrlja != null)
			{
				v.imageUrl = new ArrayList<String>(imageUrlja.length());
				for (int i = 0, l = imageUrlja.length(); i < l; i++)
				{
					// JSON nulls are kept as null entries. Since the list grows by one per pass,
					// add(i, null) appends at position i, so [null, "u"] keeps both slots.
					if (!imageUrlja.isNull(i))
						v.imageUrl.add(imageUrlja.optString(i,null));	
					else
						v.imageUrl.add(i,null);
				}
			}
			if(!o.isNull("advice"))
            	v.advice = o.optString("advice",null);
        }
        return v;
    }
    
    public JSONObject serialize() throws JSONException
    {
        JSONObject o = new JSONObject();
		// Entries are copied as-is in order, and the key is written only when the list is
		// non-null.
		if (this.imageUrl != null)
		{
			JSONArray a = new JSONArray();
			for(String ele : this.imageUrl)
			{
				a.put(ele);
			}
			o.put("imageUrl", a);
		}
		// A null advice is omitted and reads back as null.
		if(this.advice != null)
        	o.put("advice", this.advice);
        return o;
    }
    

}
