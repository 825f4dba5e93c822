/*
 * Wraps a list of schedule records under the JSON key "value". Deserializing passes each array
 * element to Api_DOCTOR_DoctorScheduleEntity.deserialize(JSONObject), and serialize writes each
 * element's own serialize output in list order, so the wrapper and element classes must agree on
 * keys.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_DoctorScheduleEntity_ArrayResp
{
    public List<Api_DOCTOR_DoctorScheduleEntity> value;
    
    public static Api_DOCTOR_DoctorScheduleEntity_ArrayResp deserialize(String s) throws JSONException
    {
        if (s != null && !s.isEmpty())
            return deserialize(new JSONObject(s));
        return null;
    }
    
    public static Api_DOCTOR_DoctorScheduleEntity_ArrayResp deserialize(JSONObject o)
    {
        Api_DOCTOR_DoctorScheduleEntity_ArrayResp v = null;
        // An empty object gives null. A non-empty object without an array under "value" gives an
        // instance whose value is null.
        if (o != null && o.length() > 0)
        {
            v = new Api_DOCTOR_DoctorScheduleEntity_ArrayResp();
            JSONArray ja = o.optJSONArray("value");
            if (ja != null)
            {
                JSONObject jo;
                v.value = new ArrayList<Api_DOCTOR_DoctorScheduleEntity>(ja.length());
                for (int i = 0, l = ja.length(); i < l; i++)
                {
                    jo = ja.optJSONObject(i);
                    // Non-object and empty-object elements are skipped, so positions shift: [{},
                    // {"date":"x"}] yields a one-entry list holding the second element.
                    if (jo != null && jo.length() > 0)
                        v.value.add(Api_DOCTOR_DoctorScheduleEntity.deserialize(jo));
                }
            }
        }
        return v;
    }
    
    public JSONObject serialize() throws JSONException
    {
        JSONObject o = new JSONObject();
        if (this.value != null)
        {
            JSONArray a = new JSONArray();
            for(Api_DOCTOR_DoctorScheduleEntity ele : this.value)
            {
                // Null entries are left out of the output array.
                if (ele != null)
                    a.put(ele.serialize());
            }
            o.put("value", a);
        }
        return o;
    }
    

}
