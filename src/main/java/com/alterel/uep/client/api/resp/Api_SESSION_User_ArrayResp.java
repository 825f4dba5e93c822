/*
 * Wraps a list of Api_SESSION_User under the JSON key "value". deserialize(JSONObject) reads the
 * "value" array and passes each non-empty object to Api_SESSION_User.deserialize. serialize writes
 * each non-null user through Api_SESSION_User.serialize into a new array. A null or empty outer
 * object gives a null wrapper.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_SESSION_User_ArrayResp {

    /**
     * Null when the key is missing or not an array. Otherwise it is a list that may be shorter
     * than the source array.
     */
    public List<Api_SESSION_User> value;

    public static Api_SESSION_User_ArrayResp deserialize(String jsonString) throws JSONException {

        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }

        return deserialize(new JSONObject(jsonString));
    }

    public static Api_SESSION_User_ArrayResp deserialize(JSONObject json) {
        Api_SESSION_User_ArrayResp result = null;

        if (json != null && json.length() > 0) {
            result = new Api_SESSION_User_ArrayResp();
            
            // value
            JSONArray valueArray = json.optJSONArray("value");
            // The capacity is the full source length, even though skipped entries leave the list
            // smaller.
            if (valueArray != null) {
                int valueLength = valueArray.length();
                
                result.value = new ArrayList<Api_SESSION_User>(valueLength);
                
                for (int i = 0; i < valueLength; i++) {
                    JSONObject valueItem = valueArray.optJSONObject(i);
                    
                    // An entry that is null, a number, a string or {} is left out without a
                    // placeholder, so later users move to lower indexes.
                    if (valueItem != null && valueItem.length() > 0) {
                        result.value.add(Api_SESSION_User.deserialize(valueItem));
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
            
            for (Api_SESSION_User valueItem : this.value) {
                // Null users are skipped rather than written as JSON null.
                if (valueItem != null) {
                    valueArray.put(valueItem.serialize());
                }
            }
            
            result.put("value", valueArray);
        }

        return result;
    }
}
