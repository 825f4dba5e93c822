/*
 * Wraps a list of task plan detail entries under the key "value" so that a list response can be
 * carried as a JSON object. Each element is read through the detail entity's
 * deserialize(JSONObject), which also builds that entry's nested content items. serialize() asks
 * each entry to serialize itself.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_TIMELINE_TaskPlanDetailEntity_ArrayResp {
    /**
     * Null when the input has no "value" array; an array whose entries are all skipped gives an
     * empty list.
     */
    public List<Api_TIMELINE_TaskPlanDetailEntity> value;


    /**
     * 默认构造方法，不作任何初始化，需使用者手动初始化
     */
    public Api_TIMELINE_TaskPlanDetailEntity_ArrayResp() {
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_TaskPlanDetailEntity_ArrayResp deserialize(String json) throws JSONException {
        // Expects object text like {"value":[...]}; a top-level JSON array throws JSONException in
        // the JSONObject constructor.
        if (json != null && !json.isEmpty()) {
            return deserialize(new JSONObject(json));
        }
        return null;
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_TaskPlanDetailEntity_ArrayResp deserialize(JSONObject jsonObject) {
        // Null or {} returns null instead of a wrapper with a null list.
        if (jsonObject != null && jsonObject.length() > 0) {
            Api_TIMELINE_TaskPlanDetailEntity_ArrayResp result = new Api_TIMELINE_TaskPlanDetailEntity_ArrayResp();

            // A missing key and a non-array value both leave value null.
            JSONArray jsonValue = jsonObject.optJSONArray("value");
            if (jsonValue != null) {
                int length = jsonValue.length();
                // The initial capacity equals the array length, though the final size may be
                // smaller.
                result.value = new ArrayList<Api_TIMELINE_TaskPlanDetailEntity>(length);
                for (int i = 0; i < length; i++) {
                    JSONObject tempJo = jsonValue.optJSONObject(i);
                    // Non-object or empty entries are skipped, e.g. [{}, {"id":3}, 7] keeps only
                    // the middle entry.
                    if (tempJo != null && tempJo.length() > 0) {
                        Api_TIMELINE_TaskPlanDetailEntity typeValue = Api_TIMELINE_TaskPlanDetailEntity.deserialize(tempJo);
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

        // The key is written only for a non-null list; an empty list still produces an empty
        // array.
        if (value != null) {
            JSONArray jsonValue = new JSONArray();
            for (Api_TIMELINE_TaskPlanDetailEntity tempObj : value) {
                // Null entries are left out rather than written as JSON null.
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
