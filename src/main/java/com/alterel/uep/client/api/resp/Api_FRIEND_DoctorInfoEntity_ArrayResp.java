/*
 * Wraps a list of doctor profiles under the JSON key "value". Reading builds each element with
 * Api_FRIEND_DoctorInfoEntity.deserialize, and serialize calls each element's own serialize.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 医生列表
 * 
 *
 */
public class Api_FRIEND_DoctorInfoEntity_ArrayResp
{

    public Api_FRIEND_DoctorInfoEntity_ArrayResp()
    {
    }

    /**
     * 结果列表
     */
    public java.util.List<Api_FRIEND_DoctorInfoEntity> value;

    /**
     * Null or empty text returns null. Text that is not a JSON object makes the constructor throw
     * JSONException.
     */
    public static Api_FRIEND_DoctorInfoEntity_ArrayResp deserialize(String json) throws JSONException
    {
        if(json == null || json.isEmpty())
            return null;
        JSONObject jb = new JSONObject(json);
        return deserialize(jb);
    }

    public static Api_FRIEND_DoctorInfoEntity_ArrayResp deserialize(JSONObject jb)
    {
        // An empty object {} yields null rather than an instance with a null list.
        if(jb == null || jb.length() <= 0)
            return null;
        Api_FRIEND_DoctorInfoEntity_ArrayResp jo = new Api_FRIEND_DoctorInfoEntity_ArrayResp();
        // A missing or non-array "value" leaves the list null, while an empty array gives an empty
        // list.
        JSONArray value_array = jb.optJSONArray("value");
        if(value_array != null)
        {
            int jsize = value_array.length();
            jo.value  = new ArrayList<Api_FRIEND_DoctorInfoEntity>(jsize);
            for(int i=0;i<jsize;i++)
            {
                JSONObject value_jb = value_array.optJSONObject(i);
                // Null, non-object and empty-object entries are skipped, so the list can be
                // shorter than the source array.
                if( value_jb!= null && value_jb.length()>0)
                {
                    jo.value.add(Api_FRIEND_DoctorInfoEntity.deserialize(value_jb));
                }
            }
        } // end of set value
        return jo;
    }// end method

    public JSONObject serialize() throws JSONException
    {
        JSONObject jo = new JSONObject() ;
        // A null list omits the key, giving {}, which deserialize reads back as null.
        if(this.value != null){
            JSONArray value_array = new JSONArray();
            for(Api_FRIEND_DoctorInfoEntity value_ele : this.value){
                // Null entries are skipped, so they do not survive serialization.
                if(value_ele != null)
                    value_array.put(value_ele.serialize());
            }
            jo.put("value",value_array);
        } // end of this.value != null
        return jo;
    } //end of serialize

}
