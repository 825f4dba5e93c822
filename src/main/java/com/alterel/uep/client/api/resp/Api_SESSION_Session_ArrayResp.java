/*
 * Wraps a list of Api_SESSION_Session under the JSON key "value". deserialize(JSONObject) builds
 * the list by passing each non-empty object in the "value" array to
 * Api_SESSION_Session.deserialize. serialize converts each non-null element with its serialize
 * method into a fresh array. Input that is null or {} gives a null wrapper.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_SESSION_Session_ArrayResp {

    /**
     * Null when "value" is missing or not an array, and an empty list when the array is [].
     * serialize keeps these two cases apart.
     */
    public List<Api_SESSION_Session> value;

    public static Api_SESSION_Session_ArrayResp deserialize(String jsonString) throws JSONException {

        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }

        return deserialize(new JSONObject(jsonString));
    }

    public static Api_SESSION_Session_ArrayResp deserialize(JSONObject json) {
        Api_SESSION_Session_ArrayResp result = null;

        if (json != null && json.length() > 0) {
            result = new Api_SESSION_Session_ArrayResp();
            
            // value
            JSONArray valueArray = json.optJSONArray("value");
            // optJSONArray returns null for a missing key or a non-array value, such as a string,
            // so both cases leave value null.
            if (valueArray != null) {
                int valueLength = valueArray.length();
                
                result.value = new ArrayList<Api_SESSION_Session>(valueLength);
                
                for (int i = 0; i < valueLength; i++) {
                    JSONObject valueItem = valueArray.optJSONObject(i);
                    
                    // Nulls, non-objects and {} are dropped without a placeholder, so [{},
                    // {"id":3}] becomes a one-element list.
                    if (valueItem != null && valueItem.length() > 0) {
                        result.value.add(Api_SESSION_Session.deserialize(valueItem));
                    }
                }
            }
        }

        return result;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject result = new JSONObject();

        // value
        if (this.value != null) {
            JSONArray valueArray = new JSONArray();
            
            for (Api_SESSION_Session valueItem : this.value) {
                // Null elements are not written, so the output array can be shorter than the list.
                if (valueItem != null) {
                    valueArray.put(valueItem.serialize());
                }
            }
            
            result.put("value", valueArray);
        }

        return result;
    }
}
