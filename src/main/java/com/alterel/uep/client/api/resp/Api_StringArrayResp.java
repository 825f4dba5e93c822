/*
 * Wraps a list of strings under the JSON key "value". Unlike the object-list wrappers, it keeps
 * null entries in place. deserialize(JSONObject) returns null for null or {}, and otherwise builds
 * the list only when "value" is an array. It turns each non-null element into its string form and
 * each JSON null into a null element. serialize writes every element, nulls included, and omits
 * the key when the list itself is null.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_StringArrayResp {

    /**
     * Null when "value" is missing or not an array. An empty array gives an empty list, which
     * serialize writes as [].
     */
    public List<String> value;

    public static Api_StringArrayResp deserialize(String jsonString) throws JSONException {

        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }

        return deserialize(new JSONObject(jsonString));
    }

    public static Api_StringArrayResp deserialize(JSONObject json) {
        Api_StringArrayResp result = null;

        if (json != null && json.length() > 0) {
            result = new Api_StringArrayResp();
            
            // value
            JSONArray valueArray = json.optJSONArray("value");
            if (valueArray != null) {
                int valueLength = valueArray.length();
                
                result.value = new ArrayList<String>(valueLength);
                
                for (int i = 0; i < valueLength; i++) {
                    
                    // A numeric element is kept in its string form, so [1, "b"] becomes ["1",
                    // "b"].
                    if (!valueArray.isNull(i)) {
                        result.value.add(valueArray.optString(i, null));
                    }
                    else {
                        // The list size equals i at this point, because each earlier pass appended
                        // once, so this call appends. For example, [null, "x"] gives a first
                        // element of null.
                        result.value.add(i, null);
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
            
            for (String valueItem : this.value) {
                // Null elements are passed to put as they are, not skipped.
                valueArray.put(valueItem);
            }
            
            result.put("value", valueArray);
        }

        return result;
    }
}
