/*
 * Wraps a list of Api_SESSION_SessionMessage under the JSON key "value". deserialize(JSONObject)
 * walks the "value" array and hands each non-empty object to
 * Api_SESSION_SessionMessage.deserialize. serialize calls serialize on each non-null element and
 * collects the results into a new array. The outer object is returned as null when it is null or
 * empty, just as for the element class.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_SESSION_SessionMessage_ArrayResp {

    /**
     * Null when the key is missing or is not an array. The list may hold fewer items than the
     * source array, because skipped entries leave no placeholder.
     */
    public List<Api_SESSION_SessionMessage> value;

    public static Api_SESSION_SessionMessage_ArrayResp deserialize(String jsonString) throws JSONException {

        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }

        return deserialize(new JSONObject(jsonString));
    }

    public static Api_SESSION_SessionMessage_ArrayResp deserialize(JSONObject json) {
        Api_SESSION_SessionMessage_ArrayResp result = null;

        if (json != null && json.length() > 0) {
            result = new Api_SESSION_SessionMessage_ArrayResp();
            
            // value
            JSONArray valueArray = json.optJSONArray("value");
            // The list is created only when "value" is an array. Otherwise value stays null, and
            // serialize then omits the key.
            if (valueArray != null) {
                int valueLength = valueArray.length();
                
                result.value = new ArrayList<Api_SESSION_SessionMessage>(valueLength);
                
                for (int i = 0; i < valueLength; i++) {
                    JSONObject valueItem = valueArray.optJSONObject(i);
                    
                    // Entries that are null, not objects, or {} are dropped, so [{"id":1}, null,
                    // {}] yields a one-element list.
                    if (valueItem != null && valueItem.length() > 0) {
                        result.value.add(Api_SESSION_SessionMessage.deserialize(valueItem));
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
            
            for (Api_SESSION_SessionMessage valueItem : this.value) {
                // Null list elements are skipped rather than written as JSON null, so positions
                // can shift on output too.
                if (valueItem != null) {
                    valueArray.put(valueItem.serialize());
                }
            }
            
            result.put("value", valueArray);
        }

        return result;
    }
}
