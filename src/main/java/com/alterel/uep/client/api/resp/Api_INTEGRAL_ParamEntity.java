/*
 * Converts a single-string parameter record to and from JSONObject under the key "content".
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分参数
 */
public class Api_INTEGRAL_ParamEntity {
    /**
     * 内容
     */
    public String content;

    /**
     * With content null the result is {}. deserialize(JSONObject) maps that back to null, so an
     * empty instance does not survive a round trip.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject obj = new JSONObject();
        if (content != null)
            obj.put("content", content);
        return obj;
    }

    public static Api_INTEGRAL_ParamEntity deserialize(String json) throws JSONException {
        Api_INTEGRAL_ParamEntity ret = null;
        if (json != null && !json.isEmpty()) {
            ret = deserialize(new JSONObject(json));
        }
        return ret;
    }

    /**
     * Returns null for null or {}; a JSON null for content gives an instance whose content is
     * null.
     */
    public static Api_INTEGRAL_ParamEntity deserialize(JSONObject obj) {
        Api_INTEGRAL_ParamEntity ret = null;
        if (obj != null && obj.length() > 0) {
            ret = new Api_INTEGRAL_ParamEntity();
            if (!obj.isNull("content"))
                ret.content = obj.optString("content", null);
        }
        return ret;
    }
}
