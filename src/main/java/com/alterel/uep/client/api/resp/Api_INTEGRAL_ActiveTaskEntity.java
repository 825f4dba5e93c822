/*
 * Converts an activity-task record to and from JSONObject, with one key per field. serialize
 * always writes the three long ids and the two int counts, and writes activeName, taskName and
 * deadlineTime only when they are non-null. The String overload of deserialize parses the text and
 * hands off to the JSONObject overload.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动任务
 */
public class Api_INTEGRAL_ActiveTaskEntity {
    public long id;

    /**
     * 活动id
     */
    public long activeId;

    /**
     * 活动名称
     */
    public String activeName;

    /**
     * 任务id
     */
    public long taskId;

    /**
     * 任务名称
     */
    public String taskName;

    /**
     * 任务可获积分
     */
    public int integral;

    /**
     * 任务剩余数量
     */
    public int remainderNum;

    /**
     * 任务截止时间
     */
    public String deadlineTime;

    /**
     * The numeric keys are always present, so the output is never {}.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("id", id);
        obj.put("activeId", activeId);
        if (activeName != null)
            obj.put("activeName", activeName);
        obj.put("taskId", taskId);
        if (taskName != null)
            obj.put("taskName", taskName);
        obj.put("integral", integral);
        obj.put("remainderNum", remainderNum);
        if (deadlineTime != null)
            obj.put("deadlineTime", deadlineTime);
        return obj;
    }

    public static Api_INTEGRAL_ActiveTaskEntity deserialize(String json) throws JSONException {
        Api_INTEGRAL_ActiveTaskEntity ret = null;
        if (json != null && !json.isEmpty()) {
            ret = deserialize(new JSONObject(json));
        }
        return ret;
    }

    /**
     * Returns null for null or {}; missing or non-numeric numbers become 0 through optLong/optInt.
     */
    public static Api_INTEGRAL_ActiveTaskEntity deserialize(JSONObject obj) {
        Api_INTEGRAL_ActiveTaskEntity ret = null;
        if (obj != null && obj.length() > 0) {
            ret = new Api_INTEGRAL_ActiveTaskEntity();
            ret.id = obj.optLong("id");
            ret.activeId = obj.optLong("activeId");
            // A missing key or an explicit JSON null leaves the field null. deadlineTime is kept
            // as the raw text from the JSON; no date parsing happens here.
            if (!obj.isNull("activeName"))
                ret.activeName = obj.optString("activeName", null);
            ret.taskId = obj.optLong("taskId");
            if (!obj.isNull("taskName"))
                ret.taskName = obj.optString("taskName", null);
            ret.integral = obj.optInt("integral");
            ret.remainderNum = obj.optInt("remainderNum");
            if (!obj.isNull("deadlineTime"))
                ret.deadlineTime = obj.optString("deadlineTime", null);
        }
        return ret;
    }
}
