/*
 * Wraps a list of main task plans stored under the key "value" of a JSON object. Deserialization
 * turns each non-empty element object into an Api_TIMELINE_MainTaskPlanEntity. serialize writes
 * the list back under the same key.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
* 主任务计划返回实体集合
*/
public class Api_TIMELINE_MainTaskPlanEntity_ArrayResp {
    public List<Api_TIMELINE_MainTaskPlanEntity> value;

    /**
     * Null or empty text gives null. Malformed text throws JSONException.
     */
    public static Api_TIMELINE_MainTaskPlanEntity_ArrayResp deserialize(String aString) throws JSONException {
        return aString != null && !aString.isEmpty() ? deserialize(new JSONObject(aString)) : null;
    }

    public static Api_TIMELINE_MainTaskPlanEntity_ArrayResp deserialize(JSONObject aJSON) {
        // An input of {} returns null, while {"value":[]} returns a wrapper with an empty list.
        if (aJSON != null && aJSON.length() > 0) {
            Api_TIMELINE_MainTaskPlanEntity_ArrayResp returning = new Api_TIMELINE_MainTaskPlanEntity_ArrayResp();
            JSONArray array;
            array = aJSON.optJSONArray("value");
            if (array!=null) {
                int _N = array.length();
                returning.value = new ArrayList<Api_TIMELINE_MainTaskPlanEntity>(_N);
                JSONObject buffer;
                for (int _i = 0;_i < _N;_i++) {
                    buffer = array.optJSONObject(_i);
                    // Non-object and {} elements are skipped, so value.size() can be smaller than
                    // the array length.
                    if (buffer!=null && buffer.length() > 0) {
                        returning.value.add(Api_TIMELINE_MainTaskPlanEntity.deserialize(buffer));
                    }
                }
            }
            return returning;
        }
        return null;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject returning = new JSONObject();
        // A null list produces {} with no value key.
        if (this.value!=null) {
            JSONArray arr = new JSONArray();
            for (Api_TIMELINE_MainTaskPlanEntity item : this.value) {
                if (item!=null) {
                    arr.put(item.serialize());
                }
            }
            returning.put("value",arr);
        }
        return returning;
    }

}
