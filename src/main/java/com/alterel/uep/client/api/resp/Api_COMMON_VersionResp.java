/*
 * Maps a version response of four optional strings to and from a JSON object under matching keys.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_COMMON_VersionResp {

    public String os;
    public String url;
    public String version;
    public String descp;

    public static Api_COMMON_VersionResp deserialize(String json) throws JSONException {
        return (json != null && !json.isEmpty()) ? deserialize(new JSONObject(json)) : null;
    }

    public static Api_COMMON_VersionResp deserialize(JSONObject jsonObject) {
        Api_COMMON_VersionResp obj = null;
        // Every field is a string, so {} and null input both return null and no object with
        // all-null fields is built.
        if (jsonObject != null && jsonObject.length() > 0) {
            obj = new Api_COMMON_VersionResp();
            // Absent keys and JSON nulls leave the matching field null.
            if (!jsonObject.isNull("os")) {
                obj.os = jsonObject.optString("os", null);
            }
            if (!jsonObject.isNull("url")) {
                obj.url = jsonObject.optString("url", null);
            }
            if (!jsonObject.isNull("version")) {
                obj.version = jsonObject.optString("version", null);
            }
            if (!jsonObject.isNull("descp")) {
                obj.descp = jsonObject.optString("descp", null);
            }
        }
        return obj;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Each of the four fields is skipped when null. A response with no values therefore
        // serializes to {}, and deserialize then returns null for it instead of an empty response.
        if (os != null) {
            jsonObject.put("os", os);
        }
        if (url != null) {
            jsonObject.put("url", url);
        }
        if (version != null) {
            jsonObject.put("version", version);
        }
        if (descp != null) {
            jsonObject.put("descp", descp);
        }
        return jsonObject;
    }

}
