/*
 * Reads and writes a token response, a token string plus two long values, as a JSON object.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_COMMON_TokenResp {

    public String token;
    public long userId;
    public long expire;

    public static Api_COMMON_TokenResp deserialize(String json) throws JSONException {
        return (json != null && !json.isEmpty()) ? deserialize(new JSONObject(json)) : null;
    }

    public static Api_COMMON_TokenResp deserialize(JSONObject jsonObject) {
        Api_COMMON_TokenResp obj = null;
        if (jsonObject != null && jsonObject.length() > 0) {
            obj = new Api_COMMON_TokenResp();
            // An absent or JSON-null token leaves token null.
            if (!jsonObject.isNull("token")) {
                obj.token = jsonObject.optString("token", null);
            }
            // A missing or non-numeric userId or expire reads as 0.
            obj.userId = jsonObject.optLong("userId");
            obj.expire = jsonObject.optLong("expire");
        }
        return obj;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // A null token is omitted, but userId and expire are always written, even when 0.
        if (token != null) {
            jsonObject.put("token", token);
        }
        jsonObject.put("userId", userId);
        jsonObject.put("expire", expire);
        return jsonObject;
    }

}
