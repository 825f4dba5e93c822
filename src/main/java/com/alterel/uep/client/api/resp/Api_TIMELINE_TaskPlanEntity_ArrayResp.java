/*
 * Wraps a list of task plans under the key "value" so that a list of plans can be carried as a
 * JSON object. Reading goes through the plan's deserialize(JSONObject) for each element, which
 * descends into its details and their content items. Writing calls each plan's serialize() to
 * rebuild the array.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_TIMELINE_TaskPlanEntity_ArrayResp {
    /**
     * Null if the input lacks a "value" array, otherwise a list that may be empty.
     */
    public List<Api_TIMELINE_TaskPlanEntity> value;


    /**
     * 默认构造方法，不作任何初始化，需使用者手动初始化
     */
    public Api_TIMELINE_TaskPlanEntity_ArrayResp() {
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_TaskPlanEntity_ArrayResp deserialize(String json) throws JSONException {
        // Only object text is accepted; a bare JSON array or malformed text throws JSONException.
        if (json != null && !json.isEmpty()) {
            return deserialize(new JSONObject(json));
        }
        return null;
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_TaskPlanEntity_ArrayResp deserialize(JSONObject jsonObject) {
        // Returns null for null or {}.
        if (jsonObject != null && jsonObject.length() > 0) {
            Api_TIMELINE_TaskPlanEntity_ArrayResp result = new Api_TIMELINE_TaskPlanEntity_ArrayResp();

            // A non-array value under "value" is handled like a missing key.
            JSONArray jsonValue = jsonObject.optJSONArray("value");
            if (jsonValue != null) {
                int length = jsonValue.length();
                // The list is presized to the array length, but skipped entries make it shorter.
                result.value = new ArrayList<Api_TIMELINE_TaskPlanEntity>(length);
                for (int i = 0; i < length; i++) {
                    JSONObject tempJo = jsonValue.optJSONObject(i);
                    // Entries that are not objects, or are empty objects, are dropped before the
                    // plan deserializer is called.
                    if (tempJo != null && tempJo.length() > 0) {
                        Api_TIMELINE_TaskPlanEntity typeValue = Api_TIMELINE_TaskPlanEntity.deserialize(tempJo);
                        result.value.add(typeValue);
                    }
                }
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

        // A null list leaves out the key; an empty list writes [].
        if (value != null) {
            JSONArray jsonValue = new JSONArray();
            for (Api_TIMELINE_TaskPlanEntity tempObj : value) {
                // Null plans are skipped rather than written as JSON null.
                if (tempObj != null) {
                    JSONObject tempJo = tempObj.serialize();
                    jsonValue.put(tempJo);
                }
            }
            jsonObject.put("value", jsonValue);
        }

        return jsonObject;
    }
}
