/*
 * Holds one scheduled entry of a task plan and converts it to and from JSON. It stores ids,
 * execution and last-execution times, interval and reminder strings, confirmation and status
 * codes, the invitee's reply, creator and plan names, cycle counters and a nested list of content
 * items. deserialize(JSONObject) reads scalar fields with opt defaults and builds the content list
 * by passing each non-empty array element to the content item's deserialize. serialize() mirrors
 * this by calling serialize() on each non-null item. The task plan class and the detail list
 * wrapper in this package reuse these methods for their elements, so renaming a key here affects
 * both.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务计划详细信息
 */
public class Api_TIMELINE_TaskPlanDetailEntity {
    public long id;
    public long taskPlanId;
    public int taskTime;
    public long taskExecTime;  //计划执行时间
    public long taskLastExecTime;  //上次执行时间
    public String taskIntervalStr;
    public String taskRemindStr;
    public int isNeedConfirm;  //是否需要确认
    public int type;

    /**
     * Null when the incoming object has no taskContentEntities array; in the task plan class the
     * same key name holds detail entities instead of content items.
     */
    public List<Api_TIMELINE_TaskContentEntity> taskContentEntities;

    public int taskStatus;
    public int inviteUserReply;
    public String inviteUserReplyContent;
    public long relatedUserId;
    public long createUserId;
    public String createUsername;
    public String planName;
    public long gmtCreate;
    public long gmtModified;
    public int isCycle;
    public int cycleTotalCount;
    public int cycleCount;


    /**
     * 默认构造方法，不作任何初始化，需使用者手动初始化
     */
    public Api_TIMELINE_TaskPlanDetailEntity() {
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_TaskPlanDetailEntity deserialize(String json) throws JSONException {
        // Null or empty text returns null; malformed text throws JSONException from the JSONObject
        // constructor.
        if (json != null && !json.isEmpty()) {
            return deserialize(new JSONObject(json));
        }
        return null;
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_TaskPlanDetailEntity deserialize(JSONObject jsonObject) {
        // Returns null for a null or empty object; otherwise every field is assigned, getting 0 or
        // null when its key is absent.
        if (jsonObject != null && jsonObject.length() > 0) {
            Api_TIMELINE_TaskPlanDetailEntity result = new Api_TIMELINE_TaskPlanDetailEntity();

            result.id = jsonObject.optLong("id");
            result.taskPlanId = jsonObject.optLong("taskPlanId");
            result.taskTime = jsonObject.optInt("taskTime");
            // Times are copied as raw longs; a missing one reads as 0.
            result.taskExecTime = jsonObject.optLong("taskExecTime");
            result.taskLastExecTime = jsonObject.optLong("taskLastExecTime");

            // The interval and reminder settings stay as unparsed strings.
            if (!jsonObject.isNull("taskIntervalStr")) {
                result.taskIntervalStr = jsonObject.optString("taskIntervalStr", null);
            }

            if (!jsonObject.isNull("taskRemindStr")) {
                result.taskRemindStr = jsonObject.optString("taskRemindStr", null);
            }
            result.isNeedConfirm = jsonObject.optInt("isNeedConfirm");
            result.type = jsonObject.optInt("type");

            // optJSONArray returns null for a missing key or a non-array value, and both cases
            // leave the list null.
            JSONArray jsonTaskContentEntities = jsonObject.optJSONArray("taskContentEntities");
            if (jsonTaskContentEntities != null) {
                int length = jsonTaskContentEntities.length();
                // The list is sized to the array, but skipped elements can leave it shorter.
                result.taskContentEntities = new ArrayList<Api_TIMELINE_TaskContentEntity>(length);
                for (int i = 0; i < length; i++) {
                    JSONObject tempJo = jsonTaskContentEntities.optJSONObject(i);
                    // Non-object and empty-object entries are dropped, e.g. [null, {},
                    // {"seqId":1}] gives a single item.
                    if (tempJo != null && tempJo.length() > 0) {
                        Api_TIMELINE_TaskContentEntity typeValue = Api_TIMELINE_TaskContentEntity.deserialize(tempJo);
                        result.taskContentEntities.add(typeValue);
                    }
                }
            }

            result.taskStatus = jsonObject.optInt("taskStatus");
            result.inviteUserReply = jsonObject.optInt("inviteUserReply");

            // A JSON null reply content stays null, so serialize leaves it out.
            if (!jsonObject.isNull("inviteUserReplyContent")) {
                result.inviteUserReplyContent = jsonObject.optString("inviteUserReplyContent", null);
            }
            result.relatedUserId = jsonObject.optLong("relatedUserId");
            result.createUserId = jsonObject.optLong("createUserId");

            if (!jsonObject.isNull("createUsername")) {
                result.createUsername = jsonObject.optString("createUsername", null);
            }

            if (!jsonObject.isNull("planName")) {
                result.planName = jsonObject.optString("planName", null);
            }
            result.gmtCreate = jsonObject.optLong("gmtCreate");
            result.gmtModified = jsonObject.optLong("gmtModified");
            // The cycle fields are independent ints; nothing here checks cycleCount against
            // cycleTotalCount.
            result.isCycle = jsonObject.optInt("isCycle");
            result.cycleTotalCount = jsonObject.optInt("cycleTotalCount");
            result.cycleCount = jsonObject.optInt("cycleCount");

            return result;
        }

        return null;
    }

    /**
     * 序列化
     */
    public JSONObject serialize() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // Every numeric field is written even when 0, so a default-constructed object serializes
        // with zero ids and times.
        jsonObject.put("id", id);
        jsonObject.put("taskPlanId", taskPlanId);
        jsonObject.put("taskTime", taskTime);
        jsonObject.put("taskExecTime", taskExecTime);
        jsonObject.put("taskLastExecTime", taskLastExecTime);

        if (taskIntervalStr != null) {
            jsonObject.put("taskIntervalStr", taskIntervalStr);
        }

        if (taskRemindStr != null) {
            jsonObject.put("taskRemindStr", taskRemindStr);
        }
        jsonObject.put("isNeedConfirm", isNeedConfirm);
        jsonObject.put("type", type);

        // A null list omits the key, while an empty list writes [], so the receiver can tell the
        // two apart.
        if (taskContentEntities != null) {
            JSONArray jsonTaskContentEntities = new JSONArray();
            for (Api_TIMELINE_TaskContentEntity tempObj : taskContentEntities) {
                // Null items are skipped instead of becoming JSON nulls.
                if (tempObj != null) {
                    JSONObject tempJo = tempObj.serialize();
                    jsonTaskContentEntities.put(tempJo);
                }
            }
            // Any JSONException thrown by an item's serialize() propagates out of this method
            // before the key is added.
            jsonObject.put("taskContentEntities", jsonTaskContentEntities);
        }

        jsonObject.put("taskStatus", taskStatus);
        jsonObject.put("inviteUserReply", inviteUserReply);

        if (inviteUserReplyContent != null) {
            jsonObject.put("inviteUserReplyContent", inviteUserReplyContent);
        }
        jsonObject.put("relatedUserId", relatedUserId);
        jsonObject.put("createUserId", createUserId);

        if (createUsername != null) {
            jsonObject.put("createUsername", createUsername);
        }

        if (planName != null) {
            jsonObject.put("planName", planName);
        }
        jsonObject.put("gmtCreate", gmtCreate);
        jsonObject.put("gmtModified", gmtModified);
        jsonObject.put("isCycle", isCycle);
        jsonObject.put("cycleTotalCount", cycleTotalCount);
        // Cycle counters are written as stored, with no check against each other.
        jsonObject.put("cycleCount", cycleCount);

        return jsonObject;
    }
}
