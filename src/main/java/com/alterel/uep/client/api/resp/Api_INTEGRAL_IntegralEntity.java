/*
 * Converts a point record (user, amount, event type and title, time, and two linked ids) to and
 * from JSONObject. The long fields are always written and the three strings only when non-null.
 * The String overload of deserialize parses the text and delegates to the JSONObject overload.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分表
 */
public class Api_INTEGRAL_IntegralEntity {
    public long id;

    /**
     * 用户
     */
    public long userId;

    /**
     * 积分数量
     */
    public String integral;

    /**
     * 积分类型
     */
    public String event;

    /**
     * 事件标题
     */
    public String eventTitle;

    /**
     * 记录时间
     */
    public long createTime;

    /**
     * 就诊人id
     */
    public long patientId;

    /**
     * 复诊单id
     */
    public long sessionId;

    /**
     * integral is a String here, so it is written as a JSON string rather than a number.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("id", id);
        obj.put("userId", userId);
        if (integral != null)
            obj.put("integral", integral);
        if (event != null)
            obj.put("event", event);
        if (eventTitle != null)
            obj.put("eventTitle", eventTitle);
        obj.put("createTime", createTime);
        obj.put("patientId", patientId);
        obj.put("sessionId", sessionId);
        return obj;
    }

    public static Api_INTEGRAL_IntegralEntity deserialize(String json) throws JSONException {
        Api_INTEGRAL_IntegralEntity ret = null;
        if (json != null && !json.isEmpty()) {
            ret = deserialize(new JSONObject(json));
        }
        return ret;
    }

    /**
     * Both null and {} return null; every long field that is missing or not numeric reads as 0.
     */
    public static Api_INTEGRAL_IntegralEntity deserialize(JSONObject obj) {
        Api_INTEGRAL_IntegralEntity ret = null;
        if (obj != null && obj.length() > 0) {
            ret = new Api_INTEGRAL_IntegralEntity();
            ret.id = obj.optLong("id");
            ret.userId = obj.optLong("userId");
            // If the JSON holds integral as a number, optString keeps its text form, for example
            // 15 becomes "15".
            if (!obj.isNull("integral"))
                ret.integral = obj.optString("integral", null);
            if (!obj.isNull("event"))
                ret.event = obj.optString("event", null);
            if (!obj.isNull("eventTitle"))
                ret.eventTitle = obj.optString("eventTitle", null);
            // createTime is read as a raw long with no unit conversion.
            ret.createTime = obj.optLong("createTime");
            ret.patientId = obj.optLong("patientId");
            ret.sessionId = obj.optLong("sessionId");
        }
        return ret;
    }
}
