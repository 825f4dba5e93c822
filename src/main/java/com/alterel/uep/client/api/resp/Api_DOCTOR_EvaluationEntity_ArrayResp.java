/*
 * Wraps a list of evaluation records under the JSON key "value". Parsing sends each array element
 * to Api_DOCTOR_EvaluationEntity.deserialize(JSONObject), and serialize writes each element's
 * serialize output in list order.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_EvaluationEntity_ArrayResp
{
    public List<Api_DOCTOR_EvaluationEntity> value;
    
    public static Api_DOCTOR_EvaluationEntity_ArrayResp deserialize(String s) throws JSONException
    {
        if (s != null && !s.isEmpty())
            return deserialize(new JSONObject(s));
        return null;
    }
    
    public static Api_DOCTOR_EvaluationEntity_ArrayResp deserialize(JSONObject o)
    {
        Api_DOCTOR_EvaluationEntity_ArrayResp v = null;
        // An empty object returns null. A non-empty object lacking an array under "value" gives an
        // instance with value null.
        if (o != null && o.length() > 0)
        {
            v = new Api_DOCTOR_EvaluationEntity_ArrayResp();
            JSONArray ja = o.optJSONArray("value");
            if (ja != null)
            {
                JSONObject jo;
                v.value = new ArrayList<Api_DOCTOR_EvaluationEntity>(ja.length());
                for (int i = 0, l = ja.length(); i < l; i++)
                {
                    jo = ja.optJSONObject(i);
                    // Non-object and empty-object elements are skipped, so the list index may not
                    // match the JSON array index: [5, {"id":1}] gives a one-entry list.
                    if (jo != null && jo.length() > 0)
                        v.value.add(Api_DOCTOR_EvaluationEntity.deserialize(jo));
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
            for(Api_DOCTOR_EvaluationEntity ele : this.value)
            {
                // Null entries are dropped from the output.
                if (ele != null)
                    a.put(ele.serialize());
            }
            o.put("value", a);
        }
        return o;
    }
    

}
