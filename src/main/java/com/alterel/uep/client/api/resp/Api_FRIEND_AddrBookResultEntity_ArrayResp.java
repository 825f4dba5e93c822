/*
 * Wraps a list of address-book result entities under the JSON key "value" and converts it to and
 * from org.json objects. The string overload parses the text and passes it to the JSONObject
 * overload. That overload builds each element through Api_FRIEND_AddrBookResultEntity.deserialize,
 * and serialize calls each element's own serialize.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯录查询返回列表
 * 
 *
 */
public class Api_FRIEND_AddrBookResultEntity_ArrayResp
{

    public Api_FRIEND_AddrBookResultEntity_ArrayResp()
    {
    }

    /**
     * 结果列表
     */
    public java.util.List<Api_FRIEND_AddrBookResultEntity> value;

    /**
     * Null or empty text returns null instead of throwing. Text that is not a JSON object makes
     * the JSONObject constructor throw JSONException.
     */
    public static Api_FRIEND_AddrBookResultEntity_ArrayResp deserialize(String json) throws JSONException
    {
        if(json == null || json.isEmpty())
            return null;
        JSONObject jb = new JSONObject(json);
        return deserialize(jb);
    }

    public static Api_FRIEND_AddrBookResultEntity_ArrayResp deserialize(JSONObject jb)
    {
        // An empty object such as {} yields null, not an instance with a null list.
        if(jb == null || jb.length() <= 0)
            return null;
        Api_FRIEND_AddrBookResultEntity_ArrayResp jo = new Api_FRIEND_AddrBookResultEntity_ArrayResp();
        // optJSONArray gives null when the key is missing or holds a non-array, which leaves value
        // null. An empty array gives an empty list.
        JSONArray value_array = jb.optJSONArray("value");
        if(value_array != null)
        {
            int jsize = value_array.length();
            jo.value  = new ArrayList<Api_FRIEND_AddrBookResultEntity>(jsize);
            for(int i=0;i<jsize;i++)
            {
                JSONObject value_jb = value_array.optJSONObject(i);
                // Null, non-object and empty-object elements are dropped, so [{...},null,{}] gives
                // a one-element list.
                if( value_jb!= null && value_jb.length()>0)
                {
                    jo.value.add(Api_FRIEND_AddrBookResultEntity.deserialize(value_jb));
                }
            }
        } // end of set value
        return jo;
    }// end method

    public JSONObject serialize() throws JSONException
    {
        JSONObject jo = new JSONObject() ;
        // A null list omits the key, so a fresh instance serializes to {}, which deserialize turns
        // back into null.
        if(this.value != null){
            JSONArray value_array = new JSONArray();
            for(Api_FRIEND_AddrBookResultEntity value_ele : this.value){
                // Null list entries are skipped, so the output array can be shorter than the list.
                if(value_ele != null)
                    value_array.put(value_ele.serialize());
            }
            jo.put("value",value_array);
        } // end of this.value != null
        return jo;
    } //end of serialize

}
