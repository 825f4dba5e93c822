/*
 * Maps a call state, two ints and an optional message, to and from a JSON object under matching
 * keys.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_CallState {

    public int code;
    public int length;
    public String msg;

    public static Api_CallState deserialize(String json) throws JSONException {
        return (json != null && !json.isEmpty()) ? deserialize(new JSONObject(json)) : null;
    }

    public static Api_CallState deserialize(JSONObject jsonObject) {
        Api_CallState obj = null;
        if (jsonObject != null && jsonObject.length() > 0) {
            obj = new Api_CallState();
            // optInt gives 0 for a missing or non-numeric code or length, so an absent code reads
            // as 0.
            obj.code = jsonObject.optInt("code");
            obj.length = jsonObject.optInt("length");
            // An absent or JSON-null msg leaves msg null.
            if (!jsonObject.isNull("msg")) {
                obj.msg = jsonObject.optString("msg", null);
            }
        }
        return obj;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // code and length are always written; msg is written only when non-null.
        jsonObject.put("code", code);
        jsonObject.put("length", length);
        if (msg != null) {
            jsonObject.put("msg", msg);
        }
        return jsonObject;
    }

}
