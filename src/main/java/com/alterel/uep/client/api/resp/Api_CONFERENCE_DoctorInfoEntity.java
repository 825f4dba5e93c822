/*
 * Maps one participant record between a JSON object and public fields, reading and writing each
 * value under a key named like its field.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_CONFERENCE_DoctorInfoEntity {

    /**
     * 医生头像
     */
    public String imageUrl;
    /**
     * 医生姓名
     */
    public String name;
    /**
     * 医生id
     */
    public long userId;
    /**
     * 医生电话
     */
    public String cellPhoneNumber;
    /**
     * Read with optInt, so an absent or non-numeric status becomes 0.
     */
    public int status;
    /**
     * 禁言状态
     */
    public int mute;

    public static Api_CONFERENCE_DoctorInfoEntity deserialize(String json) throws JSONException {
        return (json != null && !json.isEmpty()) ? deserialize(new JSONObject(json)) : null;
    }

    public static Api_CONFERENCE_DoctorInfoEntity deserialize(JSONObject jsonObject) {
        Api_CONFERENCE_DoctorInfoEntity obj = null;
        // A null or {} input returns null.
        if (jsonObject != null && jsonObject.length() > 0) {
            obj = new Api_CONFERENCE_DoctorInfoEntity();
            if (!jsonObject.isNull("imageUrl")) {
                obj.imageUrl = jsonObject.optString("imageUrl", null);
            }
            if (!jsonObject.isNull("name")) {
                obj.name = jsonObject.optString("name", null);
            }
            obj.userId = jsonObject.optLong("userId");
            // An absent or JSON-null phone number leaves the field null. A numeric value is turned
            // into its text by optString.
            if (!jsonObject.isNull("cellPhoneNumber")) {
                obj.cellPhoneNumber = jsonObject.optString("cellPhoneNumber", null);
            }
            obj.status = jsonObject.optInt("status");
            obj.mute = jsonObject.optInt("mute");
        }
        return obj;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if (imageUrl != null) {
            jsonObject.put("imageUrl", imageUrl);
        }
        if (name != null) {
            jsonObject.put("name", name);
        }
        jsonObject.put("userId", userId);
        // A null phone number is left out, while userId, status and mute are always written.
        if (cellPhoneNumber != null) {
            jsonObject.put("cellPhoneNumber", cellPhoneNumber);
        }
        jsonObject.put("status", status);
        jsonObject.put("mute", mute);
        return jsonObject;
    }

}
