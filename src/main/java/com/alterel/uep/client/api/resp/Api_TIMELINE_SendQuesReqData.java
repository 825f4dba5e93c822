/*
 * Carries a questionnaire-send request and converts it to and from an org.json object: sender
 * name, target user id and name, template id and a detail string. deserialize(String) parses the
 * text and hands the object to deserialize(JSONObject), which fills the fields from whatever keys
 * are present. serialize() writes the fields back, leaving out null strings but writing both ids
 * unconditionally.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送问卷
 */
public class Api_TIMELINE_SendQuesReqData {
    public String sendUsername;
    public long toUserId;
    public String toUsername;
    public long templateId;  //模板id
    public String detail;


    /**
     * 默认构造方法，不作任何初始化，需使用者手动初始化
     */
    public Api_TIMELINE_SendQuesReqData() {
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_SendQuesReqData deserialize(String json) throws JSONException {
        // Null or empty text returns null without parsing; malformed text makes the JSONObject
        // constructor throw JSONException.
        if (json != null && !json.isEmpty()) {
            return deserialize(new JSONObject(json));
        }
        return null;
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_SendQuesReqData deserialize(JSONObject jsonObject) {
        // An empty object {} gives null rather than an instance with default fields, so callers
        // must null-check the result.
        if (jsonObject != null && jsonObject.length() > 0) {
            Api_TIMELINE_SendQuesReqData result = new Api_TIMELINE_SendQuesReqData();

            if (!jsonObject.isNull("sendUsername")) {
                // isNull is true both for a missing key and for an explicit JSON null, so either
                // case leaves the field null; a number stored here comes back as its text.
                result.sendUsername = jsonObject.optString("sendUsername", null);
            }
            // A missing or non-numeric id becomes 0, e.g. {"toUserId":"abc"} gives 0, and
            // serialize then writes that 0.
            result.toUserId = jsonObject.optLong("toUserId");

            if (!jsonObject.isNull("toUsername")) {
                result.toUsername = jsonObject.optString("toUsername", null);
            }
            result.templateId = jsonObject.optLong("templateId");

            if (!jsonObject.isNull("detail")) {
                result.detail = jsonObject.optString("detail", null);
            }

            return result;
        }

        return null;
    }

    /**
     * 序列化
     */
    public JSONObject serialize() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        if (sendUsername != null) {
            jsonObject.put("sendUsername", sendUsername);
        }

        jsonObject.put("toUserId", toUserId);

        if (toUsername != null) {
            jsonObject.put("toUsername", toUsername);
        }

        jsonObject.put("templateId", templateId);

        if (detail != null) {
            jsonObject.put("detail", detail);
        }

        return jsonObject;
    }
}
