/*
 * Holds a summary row of a template and converts it to and from JSON: id, name, description, owner
 * and parent ids, two timestamps and two counters. deserialize(String) parses the text and
 * delegates to deserialize(JSONObject). The list wrapper in this package calls
 * deserialize(JSONObject) for each array element. serialize() emits every numeric field, zeros
 * included, but omits name and descp when they are null.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模板信息
 */
public class Api_TIMELINE_SimpleTemplateEntity {
    public long id;
    public String name;  //模板名称
    public String descp;
    public long userId;
    public long parentId;
    public long gmtCreate;
    public long gmtModified;
    public int sendTimes;
    public int isFinishCount;


    /**
     * 默认构造方法，不作任何初始化，需使用者手动初始化
     */
    public Api_TIMELINE_SimpleTemplateEntity() {
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_SimpleTemplateEntity deserialize(String json) throws JSONException {
        if (json != null && !json.isEmpty()) {
            return deserialize(new JSONObject(json));
        }
        return null;
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_SimpleTemplateEntity deserialize(JSONObject jsonObject) {
        // Returns null for a null or empty object; the opt lookups never throw, so this overload
        // declares no JSONException.
        if (jsonObject != null && jsonObject.length() > 0) {
            Api_TIMELINE_SimpleTemplateEntity result = new Api_TIMELINE_SimpleTemplateEntity();

            // optLong falls back to 0 for a missing or unparseable key, so after a round trip an
            // absent id is indistinguishable from id 0.
            result.id = jsonObject.optLong("id");

            if (!jsonObject.isNull("name")) {
                result.name = jsonObject.optString("name", null);
            }

            if (!jsonObject.isNull("descp")) {
                result.descp = jsonObject.optString("descp", null);
            }
            result.userId = jsonObject.optLong("userId");
            result.parentId = jsonObject.optLong("parentId");
            // Timestamps are copied as raw longs with no unit conversion.
            result.gmtCreate = jsonObject.optLong("gmtCreate");
            result.gmtModified = jsonObject.optLong("gmtModified");
            // optInt truncates fractional numbers, e.g. 4.8 becomes 4; a missing counter becomes
            // 0.
            result.sendTimes = jsonObject.optInt("sendTimes");
            result.isFinishCount = jsonObject.optInt("isFinishCount");

            return result;
        }

        return null;
    }

    /**
     * 序列化
     */
    public JSONObject serialize() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("id", id);

        // Null strings are left out rather than written as JSON null, so deserialize reads them
        // back as null again.
        if (name != null) {
            jsonObject.put("name", name);
        }

        if (descp != null) {
            jsonObject.put("descp", descp);
        }

        jsonObject.put("userId", userId);
        jsonObject.put("parentId", parentId);
        jsonObject.put("gmtCreate", gmtCreate);
        jsonObject.put("gmtModified", gmtModified);
        jsonObject.put("sendTimes", sendTimes);
        jsonObject.put("isFinishCount", isFinishCount);

        return jsonObject;
    }
}
