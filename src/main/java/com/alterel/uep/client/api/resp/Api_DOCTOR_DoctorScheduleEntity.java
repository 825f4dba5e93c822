/*
 * Converts a schedule record, a single date string plus a list of date strings, between JSON and
 * public fields. Parsing goes string, then JSONObject, then fields, and serialize reverses it with
 * the same keys.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_DoctorScheduleEntity
{
    public String date;
	public List<String> dateList;
    
    public static Api_DOCTOR_DoctorScheduleEntity deserialize(String s) throws JSONException
    {
        if (s != null && !s.isEmpty())
            return deserialize(new JSONObject(s));
        return null;
    }
    
    public static Api_DOCTOR_DoctorScheduleEntity deserialize(JSONObject o)
    {
        Api_DOCTOR_DoctorScheduleEntity v = null;
        if (o != null && o.length() > 0)
        {
            v = new Api_DOCTOR_DoctorScheduleEntity();
			if(!o.isNull("date"))
            	v.date = o.optString("date",null);
			// If "dateList" is absent or not an array, dateList stays null and not an empty list.
			JSONArray dateListja = o.optJSONArray("dateList");
			if (dateListja != null)
			{
				v.dateList = new ArrayList<String>(dateListja.length());
				for (int i = 0, l = dateListja.length(); i < l; i++)
				{
					// JSON nulls stay as null entries. Each pass adds one element, so add(i, null)
					// lands at the end: ["a", null, "b"] becomes ["a", null, "b"]. Non-string
					// entries become their string form through optString.
					if (!dateListja.isNull(i))
						v.dateList.add(dateListja.optString(i,null));	
					else
						v.dateList.add(i,null);
				}
			}
        }
        return v;
    }
    
    public JSONObject serialize() throws JSONException
    {
        JSONObject o = new JSONObject();
		if(this.date != null)
        	o.put("date", this.date);
		// A null dateList omits the key entirely, while an empty list writes "dateList":[].
		if (this.dateList != null)
		{
			JSONArray a = new JSONArray();
			for(String ele : this.dateList)
			{
				a.put(ele);
			}
			o.put("dateList", a);
		}
        return o;
    }
    

}
