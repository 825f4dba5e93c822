/*
 * Converts a busy-state record, made of an auto-reply text and two numbers, between JSON and
 * fields; the String overload parses and delegates to the JSONObject overload, and serialize
 * writes the same keys back.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONObject;

public class Api_DOCTOR_BusyEntity {
    /** 自动回复 */
    public String autoReply;
    /** 忙时 */
    public long busyTime;
    /** 忙时间状态 */
    public int busyTimeStatus;

    /**
     * 解析该类型的JSON对象为该类的对象.
     */
    public static Api_DOCTOR_BusyEntity deserialize(String src)
    throws org.json.JSONException{
        return (src == null || src.isEmpty() ? null
            : deserialize(new JSONObject(src)));
    }

    /**
     * 解析该类型的JSONObject为该类的对象.
     */
    public static Api_DOCTOR_BusyEntity deserialize(JSONObject src) {
        Api_DOCTOR_BusyEntity ret = null;
        if (src != null && src.length() > 0) {
            ret = new Api_DOCTOR_BusyEntity();
            // autoReply stays null when the key is missing or JSON null; a non-string value is
            // turned into its text form by optString.
            if (!src.isNull("autoReply")) {
                ret.autoReply = src.optString("autoReply", null);
            }
            ret.busyTime = src.optLong("busyTime");
            ret.busyTimeStatus = src.optInt("busyTimeStatus");
        }
        return ret;
    }

    /**
     * 把该类对象解析为JSONObject.
     */
    public JSONObject serialize() throws org.json.JSONException {
        JSONObject ret = new JSONObject();
        if (this.autoReply != null) {
            ret.put("autoReply", this.autoReply);
        }
        // Both numbers are always written, so input numbers that were absent come back out as 0.
        ret.put("busyTime", this.busyTime);
        ret.put("busyTimeStatus", this.busyTimeStatus);
        return ret;
    }
}
