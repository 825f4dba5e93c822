/*
 * Represents a named task plan that holds an ordered list of plan details, converted to and from
 * JSON. deserialize reads planName and builds taskPlanDetailList by passing each non-empty element
 * object to Api_TIMELINE_CreateTaskPlanDetail.deserialize. That method in turn parses its content
 * items, so one call parses the whole nested tree. serialize mirrors the same path from the top
 * down.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
* 任务计划实体
*/
public class Api_TIMELINE_CreateTaskPlanEntity {
    /** 计划名称*/
    public String planName;
    /** 任务计划明细实体集合*/
    public List<Api_TIMELINE_CreateTaskPlanDetail> taskPlanDetailList;

    /**
     * Returns null for null or empty text without parsing. Malformed text throws JSONException.
     */
    public static Api_TIMELINE_CreateTaskPlanEntity deserialize(String aString) throws JSONException {
        return aString != null && !aString.isEmpty() ? deserialize(new JSONObject(aString)) : null;
    }

    public static Api_TIMELINE_CreateTaskPlanEntity deserialize(JSONObject aJSON) {
        // {} counts as no plan and returns null.
        if (aJSON != null && aJSON.length() > 0) {
            Api_TIMELINE_CreateTaskPlanEntity returning = new Api_TIMELINE_CreateTaskPlanEntity();
            if(!aJSON.isNull("planName")){
                returning.planName = aJSON.optString("planName",null);
            }
            JSONArray array;
            array = aJSON.optJSONArray("taskPlanDetailList");
            if (array!=null) {
                int _N = array.length();
                returning.taskPlanDetailList = new ArrayList<Api_TIMELINE_CreateTaskPlanDetail>(_N);
                JSONObject buffer;
                for (int _i = 0;_i < _N;_i++) {
                    buffer = array.optJSONObject(_i);
                    // Element order is kept, but non-object or empty elements are skipped, which
                    // shifts later items to lower indices.
                    if (buffer!=null && buffer.length() > 0) {
                        returning.taskPlanDetailList.add(Api_TIMELINE_CreateTaskPlanDetail.deserialize(buffer));
                    }
                }
            }
            return returning;
        }
        return null;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject returning = new JSONObject();
        if(this.planName!=null){
            returning.put("planName",this.planName);
        }
        // A null list is left out of the output, while an empty list is written as [].
        if (this.taskPlanDetailList!=null) {
            JSONArray arr = new JSONArray();
            for (Api_TIMELINE_CreateTaskPlanDetail item : this.taskPlanDetailList) {
                if (item!=null) {
                    arr.put(item.serialize());
                }
            }
            returning.put("taskPlanDetailList",arr);
        }
        return returning;
    }

}
