/*
 * Wraps one string under the JSON key "value". deserialize returns null for null or empty text and
 * for {}. Given {"value": null}, it returns an instance whose value is null, and serialize then
 * writes {} because it omits a null value.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_StringResp {

    public String value;

    public static Api_StringResp deserialize(String jsonString) throws JSONException {

        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }

        return deserialize(new JSONObject(jsonString));
    }

    public static Api_StringResp deserialize(JSONObject json) {
        Api_StringResp result = null;

        if (json != null && json.length() > 0) {
            result = new Api_StringResp();
            
            // value
            if (!json.isNull("value")) {
                // Reached only when the key holds a non-null value, so a number such as 7 becomes
                // "7".
                result.value = json.optString("value", null);
            }
        }

        return result;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject result = new JSONObject();

        // value
        if (this.value != null) {
            result.put("value", this.value);
        }

        return result;
    }
}
