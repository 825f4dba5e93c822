/*
 * Wraps a list of message records under the JSON key "value". Deserializing hands each array
 * element to Api_DOCTOR_DoctorMessage.deserialize(JSONObject), and serialize calls each element's
 * serialize in list order.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_DoctorMessage_ArrayResp
{
    public List<Api_DOCTOR_DoctorMessage> value;
    
    public static Api_DOCTOR_DoctorMessage_ArrayResp deserialize(String s) throws JSONException
    {
        if (s != null && !s.isEmpty())
            return deserialize(new JSONObject(s));
        return null;
    }
    
    public static Api_DOCTOR_DoctorMessage_ArrayResp deserialize(JSONObject o)
    {
        Api_DOCTOR_DoctorMessage_ArrayResp v = null;
        // A non-empty object is needed for any result. If "value" is missing or not an array,
        // value stays null, which differs from an empty list.
        if (o != null && o.length() > 0)
        {
            v = new Api_DOCTOR_DoctorMessage_ArrayResp();
            JSONArray ja = o.optJSONArray("value");
            if (ja != null)
            {
                JSONObject jo;
                v.value = new ArrayList<Api_DOCTOR_DoctorMessage>(ja.length());
                for (int i = 0, l = ja.length(); i < l; i++)
                {
                    jo = ja.optJSONObject(i);
                    // Elements that are not objects, or are empty objects, are skipped, so the
                    // list can be shorter than the array: [{"id":1}, 5, {}] gives one entry.
                    if (jo != null && jo.length() > 0)
                        v.value.add(Api_DOCTOR_DoctorMessage.deserialize(jo));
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
            for(Api_DOCTOR_DoctorMessage ele : this.value)
            {
                // Null list entries are dropped instead of being written as JSON null.
                if (ele != null)
                    a.put(ele.serialize());
            }
            o.put("value", a);
        }
        return o;
    }
    

}
