/*
 * Converts a doctor record between its public fields and an org.json JSONObject, in both
 * directions. serialize always writes the numeric fields and writes the strings only when they are
 * non-null. deserialize(JSONObject) reads them back, giving 0 for absent numbers and null for
 * absent or JSON-null strings. deserialize(String) parses text and then delegates to the
 * JSONObject overload. Both methods must use the same key spellings, including "desciption", or a
 * field silently reads back as 0 or null.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_PRODUCT_DoctorBasicEntity {
    public long userId;
    public String hospital;
    public String postTitle;
    public String headImg;
    public String name;
    public int certificateStatus;
    public String desciption;
    public int integral;
    public int status;

    /**
     * Primitive fields are always written, so the output is never empty. Even a default bean
     * yields userId 0 and the other numbers, and deserialize accepts that object instead of
     * returning null.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("userId", this.userId);
        if (this.hospital != null) {
            json.put("hospital", this.hospital);
        }
        if (this.postTitle != null) {
            json.put("postTitle", this.postTitle);
        }
        if (this.headImg != null) {
            json.put("headImg", this.headImg);
        }
        if (this.name != null) {
            json.put("name", this.name);
        }
        json.put("certificateStatus", this.certificateStatus);
        if (this.desciption != null) {
            json.put("desciption", this.desciption);
        }
        json.put("integral", this.integral);
        json.put("status", this.status);
        return json;
    }

    public static Api_PRODUCT_DoctorBasicEntity deserialize(JSONObject json) {

        // An object with no keys counts as no record, so {} gives null rather than a bean of
        // zeros. Example: {"userId":7} instead gives userId 7, the ints 0 and every string null.
        if (json == null || json.length() <= 0) {
            return null;
        }

        Api_PRODUCT_DoctorBasicEntity bean = new Api_PRODUCT_DoctorBasicEntity();
        bean.userId = json.optLong("userId");
        if (!json.isNull("hospital")) {
            bean.hospital = json.optString("hospital", null);
        }
        if (!json.isNull("postTitle")) {
            bean.postTitle = json.optString("postTitle", null);
        }
        if (!json.isNull("headImg")) {
            bean.headImg = json.optString("headImg", null);
        }
        if (!json.isNull("name")) {
            bean.name = json.optString("name", null);
        }
        bean.certificateStatus = json.optInt("certificateStatus");
        if (!json.isNull("desciption")) {
            bean.desciption = json.optString("desciption", null);
        }
        bean.integral = json.optInt("integral");
        bean.status = json.optInt("status");
        return bean;
    }

    public static Api_PRODUCT_DoctorBasicEntity deserialize(String payload) throws JSONException {

        if (payload == null || payload.isEmpty()) {
            return null;
        }

        JSONObject json = new JSONObject(payload);
        return Api_PRODUCT_DoctorBasicEntity.deserialize(json);
    }
}
