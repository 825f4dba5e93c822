/*
 * Converts a point record without id, patient or session fields to and from JSONObject. userId and
 * createTime are always written and the strings only when non-null. The String overload of
 * deserialize parses the text and delegates to the JSONObject overload.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分表
 */
public class Api_INTEGRAL_IntegralInfoEntity {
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
     * Because userId and createTime are always written, a default instance serializes to a
     * non-empty object.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("userId", userId);
        if (integral != null)
            obj.put("integral", integral);
        if (event != null)
            obj.put("event", event);
        if (eventTitle != null)
            obj.put("eventTitle", eventTitle);
        obj.put("createTime", createTime);
        return obj;
    }

    public static Api_INTEGRAL_IntegralInfoEntity deserialize(String json) throws JSONException {
        Api_INTEGRAL_IntegralInfoEntity ret = null;
        if (json != null && !json.isEmpty()) {
            ret = deserialize(new JSONObject(json));
        }
        return ret;
    }

    /**
     * Both null and {} return null; a missing userId or createTime reads as 0.
     */
    public static Api_INTEGRAL_IntegralInfoEntity deserialize(JSONObject obj) {
        Api_INTEGRAL_IntegralInfoEntity ret = null;
        if (obj != null && obj.length() > 0) {
            ret = new Api_INTEGRAL_IntegralInfoEntity();
            ret.userId = obj.optLong("userId");
            // A missing key or an explicit JSON null leaves the field null; a numeric integral is
            // kept as its text form.
            if (!obj.isNull("integral"))
                ret.integral = obj.optString("integral", null);
            if (!obj.isNull("event"))
                ret.event = obj.optString("event", null);
            if (!obj.isNull("eventTitle"))
                ret.eventTitle = obj.optString("eventTitle", null);
            ret.createTime = obj.optLong("createTime");
        }
        return ret;
    }
}
