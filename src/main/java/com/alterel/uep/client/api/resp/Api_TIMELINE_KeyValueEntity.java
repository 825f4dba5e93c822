/*
 * Holds a single string key/value pair read from and written to a JSON object.
 * Api_TIMELINE_AnswerBodyEntity uses it as the element type of its answer and attachment lists.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
* 键值对实体
*/
public class Api_TIMELINE_KeyValueEntity {
    /** 键*/
    public String key;
    /** 值*/
    public String value;

    public static Api_TIMELINE_KeyValueEntity deserialize(String aString) throws JSONException {
        return aString != null && !aString.isEmpty() ? deserialize(new JSONObject(aString)) : null;
    }

    /**
     * Returns null for null or {} input. For any other object, each field is null when its key is
     * missing or holds JSON null.
     */
    public static Api_TIMELINE_KeyValueEntity deserialize(JSONObject aJSON) {
        if (aJSON != null && aJSON.length() > 0) {
            Api_TIMELINE_KeyValueEntity returning = new Api_TIMELINE_KeyValueEntity();
            if(!aJSON.isNull("key")){
                returning.key = aJSON.optString("key",null);
            }
            if(!aJSON.isNull("value")){
                returning.value = aJSON.optString("value",null);
            }
            return returning;
        }
        return null;
    }

    /**
     * An entity with both fields null gives {}, which the list parsers in the other entities skip
     * when reading it back.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject returning = new JSONObject();
        if(this.key!=null){
            returning.put("key",this.key);
        }
        if(this.value!=null){
            returning.put("value",this.value);
        }
        return returning;
    }

}
