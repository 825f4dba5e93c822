/*
 * Describes one step of a task plan: timing values, interval and reminder text, confirmation and
 * cycle flags, and a list of content items. Deserialization fills the scalar fields and builds
 * taskContentEntities by passing each non-empty element object to
 * Api_TIMELINE_CreateTaskContentEntity.deserialize. serialize writes the same keys back and calls
 * serialize on each non-null content item. Api_TIMELINE_CreateTaskPlanEntity keeps a list of these
 * details.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
* 任务计划明细实体
*/
public class Api_TIMELINE_CreateTaskPlanDetail {
    /** 是否循环*/
    public int isCycle;
    /** 循环总数*/
    public int cycleTotalCount;
    /** 任务时间*/
    public int taskTime;
    /** 任务执行时间*/
    public long taskExecTime;
    /** 任务间隔*/
    public String taskIntervalStr;
    /** 任务提醒*/
    public String taskRemindStr;
    /** 是否需要确认信息*/
    public int isNeedConfirm;
    /** 任务内容实体集合*/
    public List<Api_TIMELINE_CreateTaskContentEntity> taskContentEntities;
    /** 类型*/
    public int type;

    /**
     * Null or empty text gives null. Parse errors from malformed text propagate as JSONException.
     */
    public static Api_TIMELINE_CreateTaskPlanDetail deserialize(String aString) throws JSONException {
        return aString != null && !aString.isEmpty() ? deserialize(new JSONObject(aString)) : null;
    }

    public static Api_TIMELINE_CreateTaskPlanDetail deserialize(JSONObject aJSON) {
        // An empty object is treated like null and produces no detail.
        if (aJSON != null && aJSON.length() > 0) {
            Api_TIMELINE_CreateTaskPlanDetail returning = new Api_TIMELINE_CreateTaskPlanDetail();
            // taskTime is read as an int and taskExecTime as a long. Both default to 0 when
            // missing.
            returning.taskTime = aJSON.optInt("taskTime");
            returning.taskExecTime = aJSON.optLong("taskExecTime");
            if(!aJSON.isNull("taskIntervalStr")){
                returning.taskIntervalStr = aJSON.optString("taskIntervalStr",null);
            }
            if(!aJSON.isNull("taskRemindStr")){
                returning.taskRemindStr = aJSON.optString("taskRemindStr",null);
            }
            returning.isNeedConfirm = aJSON.optInt("isNeedConfirm");
            JSONArray array;
            array = aJSON.optJSONArray("taskContentEntities");
            // A missing or non-array value leaves the list null, which differs from the empty list
            // produced for [].
            if (array!=null) {
                int _N = array.length();
                returning.taskContentEntities = new ArrayList<Api_TIMELINE_CreateTaskContentEntity>(_N);
                JSONObject buffer;
                for (int _i = 0;_i < _N;_i++) {
                    buffer = array.optJSONObject(_i);
                    // Non-object and {} elements are dropped, so [{"seqId":1},{}] yields a
                    // one-item list.
                    if (buffer!=null && buffer.length() > 0) {
                        returning.taskContentEntities.add(Api_TIMELINE_CreateTaskContentEntity.deserialize(buffer));
                    }
                }
            }
            returning.type = aJSON.optInt("type");
            returning.isCycle = aJSON.optInt("isCycle");
            returning.cycleTotalCount = aJSON.optInt("cycleTotalCount");
            return returning;
        }
        return null;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject returning = new JSONObject();
        returning.put("taskTime",this.taskTime);
        returning.put("taskExecTime",this.taskExecTime);
        if(this.taskIntervalStr!=null){
            returning.put("taskIntervalStr",this.taskIntervalStr);
        }
        if(this.taskRemindStr!=null){
            returning.put("taskRemindStr",this.taskRemindStr);
        }
        returning.put("isNeedConfirm",this.isNeedConfirm);
        // The content key is written only when the list is non-null. A null list is omitted, and
        // an empty list becomes [].
        if (this.taskContentEntities!=null) {
            JSONArray arr = new JSONArray();
            for (Api_TIMELINE_CreateTaskContentEntity item : this.taskContentEntities) {
                if (item!=null) {
                    arr.put(item.serialize());
                }
            }
            returning.put("taskContentEntities",arr);
        }
        // type and the two cycle fields are always written and are 0 if never set.
        returning.put("type",this.type);
        returning.put("isCycle",this.isCycle);
        returning.put("cycleTotalCount",this.cycleTotalCount);
        return returning;
    }

}
