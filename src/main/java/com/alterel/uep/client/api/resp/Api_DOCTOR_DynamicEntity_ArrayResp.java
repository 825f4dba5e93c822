/*
 * Wraps a list of activity records under the JSON key "value". Each array element is handed to
 * Api_DOCTOR_DynamicEntity.deserialize(JSONObject) when parsing, and each non-null element's
 * serialize output is added in order when writing.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_DynamicEntity_ArrayResp
{
    public List<Api_DOCTOR_DynamicEntity> value;
    
    public static Api_DOCTOR_DynamicEntity_ArrayResp deserialize(String s) throws JSONException
    {
        if (s != null && !s.isEmpty())
            return deserialize(new JSONObject(s));
        return null;
    }
    
    public static Api_DOCTOR_DynamicEntity_ArrayResp deserialize(JSONObject o)
    {
        Api_DOCTOR_DynamicEntity_ArrayResp v = null;
        // An empty object returns null. Without an array under "value", the instance keeps a null
        // list.
        if (o != null && o.length() > 0)
        {
            v = new Api_DOCTOR_DynamicEntity_ArrayResp();
            JSONArray ja = o.optJSONArray("value");
            if (ja != null)
            {
                JSONObject jo;
                v.value = new ArrayList<Api_DOCTOR_DynamicEntity>(ja.length());
                for (int i = 0, l = ja.length(); i < l; i++)
                {
                    jo = ja.optJSONObject(i);
                    // Elements that are not objects, or are empty objects, are skipped, so
                    // [{"id":1}, null, {"id":2}] yields two entries.
                    if (jo != null && jo.length() > 0)
                        v.value.add(Api_DOCTOR_DynamicEntity.deserialize(jo));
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
            for(Api_DOCTOR_DynamicEntity ele : this.value)
            {
                // Null entries are skipped, so the output array can be shorter than the list.
                if (ele != null)
                    a.put(ele.serialize());
            }
            o.put("value", a);
        }
        return o;
    }
}
