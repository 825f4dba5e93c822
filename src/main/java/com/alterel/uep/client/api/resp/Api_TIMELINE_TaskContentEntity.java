/*
 * Describes one content item of a task plan detail and converts it to and from JSON: ids, a
 * sequence number, int-coded flags and type codes, and key, value and features strings. Task plan
 * detail objects in this package build their taskContentEntities lists through
 * deserialize(JSONObject) and write them back through serialize(). All eight numeric fields are
 * written unconditionally, so a missing number reads as 0 and is written back as 0.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 子计划信息
 */
public class Api_TIMELINE_TaskContentEntity {
    public long id;
    public int seqId;
    /**
     * The flags and type codes are plain ints; this class attaches no meaning to particular
     * values.
     */
    public int isSyncTimeline;
    public long templateId;
    public int isJoinPush;
    public int contentType;
    public int questionType;
    public int isSendToUser;
    public String key;
    public String value;
    public String features;


    /**
     * 默认构造方法，不作任何初始化，需使用者手动初始化
     */
    public Api_TIMELINE_TaskContentEntity() {
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_TaskContentEntity deserialize(String json) throws JSONException {
        if (json != null && !json.isEmpty()) {
            return deserialize(new JSONObject(json));
        }
        return null;
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_TaskContentEntity deserialize(JSONObject jsonObject) {
        // Null or {} returns null; the list builders in this package already skip empty objects
        // before calling here.
        if (jsonObject != null && jsonObject.length() > 0) {
            Api_TIMELINE_TaskContentEntity result = new Api_TIMELINE_TaskContentEntity();

            result.id = jsonObject.optLong("id");
            // Numeric strings are coerced, e.g. "7" gives 7, and anything unparseable gives 0.
            result.seqId = jsonObject.optInt("seqId");
            result.isSyncTimeline = jsonObject.optInt("isSyncTimeline");
            result.templateId = jsonObject.optLong("templateId");
            result.isJoinPush = jsonObject.optInt("isJoinPush");
            result.contentType = jsonObject.optInt("contentType");
            result.questionType = jsonObject.optInt("questionType");
            result.isSendToUser = jsonObject.optInt("isSendToUser");

            // key, value and features are read as text, so a number or nested object under these
            // keys is kept as its string form.
            if (!jsonObject.isNull("key")) {
                result.key = jsonObject.optString("key", null);
            }

            if (!jsonObject.isNull("value")) {
                result.value = jsonObject.optString("value", null);
            }

            if (!jsonObject.isNull("features")) {
                result.features = jsonObject.optString("features", null);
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

        // A default-constructed item serializes with zeros for every numeric field.
        jsonObject.put("id", id);
        jsonObject.put("seqId", seqId);
        jsonObject.put("isSyncTimeline", isSyncTimeline);
        jsonObject.put("templateId", templateId);
        jsonObject.put("isJoinPush", isJoinPush);
        jsonObject.put("contentType", contentType);
        jsonObject.put("questionType", questionType);
        jsonObject.put("isSendToUser", isSendToUser);

        // String fields are omitted when null, so a round trip keeps absent strings absent.
        if (key != null) {
            jsonObject.put("key", key);
        }

        if (value != null) {
            jsonObject.put("value", value);
        }

        if (features != null) {
            jsonObject.put("features", features);
        }

        return jsonObject;
    }
}
