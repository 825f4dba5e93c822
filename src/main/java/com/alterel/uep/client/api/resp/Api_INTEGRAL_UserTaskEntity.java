/*
 * Converts a task summary (three integer counts plus a list of user tasks) to and from JSONObject.
 * Each list element goes through Api_INTEGRAL_UserTaskInfoEntity's own serialize and deserialize.
 * The String overload of deserialize parses the text and delegates to the JSONObject overload.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的任务
 */
public class Api_INTEGRAL_UserTaskEntity {
    /**
     * 积分
     */
    public int integral;

    /**
     * 总数量
     */
    public int totalNum;

    public int integralPlaceNum;

    /**
     * 用户任务
     */
    public List<Api_INTEGRAL_UserTaskInfoEntity> userTask;

    /**
     * The three counts are always written; userTask appears only when the list is non-null.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("integral", integral);
        obj.put("totalNum", totalNum);
        obj.put("integralPlaceNum", integralPlaceNum);
        // Null elements are skipped, while an empty list is written as [].
        if (userTask != null) {
            JSONArray arr = new JSONArray();
            for (Api_INTEGRAL_UserTaskInfoEntity val : userTask) {
                if (val != null) arr.put(val.serialize());
            }
            obj.put("userTask", arr);
        }
        return obj;
    }

    public static Api_INTEGRAL_UserTaskEntity deserialize(String json) throws JSONException {
        Api_INTEGRAL_UserTaskEntity ret = null;
        if (json != null && !json.isEmpty()) {
            ret = deserialize(new JSONObject(json));
        }
        return ret;
    }

    /**
     * Both null and {} return null; missing or non-numeric counts read as 0.
     */
    public static Api_INTEGRAL_UserTaskEntity deserialize(JSONObject obj) {
        Api_INTEGRAL_UserTaskEntity ret = null;
        if (obj != null && obj.length() > 0) {
            ret = new Api_INTEGRAL_UserTaskEntity();
            ret.integral = obj.optInt("integral");
            ret.totalNum = obj.optInt("totalNum");
            ret.integralPlaceNum = obj.optInt("integralPlaceNum");
            // A missing key or a non-array value leaves userTask null, whereas [] gives an empty
            // list.
            JSONArray jSubArr = obj.optJSONArray("userTask");
            if (jSubArr != null) {
                int len = jSubArr.length();
                ret.userTask = new ArrayList<Api_INTEGRAL_UserTaskInfoEntity>(len);
                for (int i = 0; i < len; i++) {
                    JSONObject jSub = jSubArr.optJSONObject(i);
                    // Non-object and {} elements are dropped, so the list can be shorter than the
                    // JSON array.
                    if (jSub != null && jSub.length() > 0) {
                        Api_INTEGRAL_UserTaskInfoEntity struct = Api_INTEGRAL_UserTaskInfoEntity.deserialize(jSub);
                        ret.userTask.add(struct);
                    }
                }
            }
        }
        return ret;
    }
}
