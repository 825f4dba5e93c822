/*
 * Represents a task plan with its id, name, creator id and the list of its detail entries,
 * converted to and from org.json objects. deserialize(JSONObject) reads the scalar fields, then
 * passes each non-empty element of taskContentEntities to the detail entity's deserialize, which
 * reads its own nested content items. serialize() walks the same two levels in reverse. The plan
 * list wrapper in this package calls these methods for each of its elements.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务计划信息
 */
public class Api_TIMELINE_TaskPlanEntity {
    public long id;
    public String planName;
    public long createUserId;
    /**
     * Despite the key name, the elements are task plan detail entities, each carrying its own
     * taskContentEntities list of content items.
     */
    public List<Api_TIMELINE_TaskPlanDetailEntity> taskContentEntities;


    /**
     * 默认构造方法，不作任何初始化，需使用者手动初始化
     */
    public Api_TIMELINE_TaskPlanEntity() {
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_TaskPlanEntity deserialize(String json) throws JSONException {
        // Null or empty text returns null; malformed text throws JSONException.
        if (json != null && !json.isEmpty()) {
            return deserialize(new JSONObject(json));
        }
        return null;
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_TaskPlanEntity deserialize(JSONObject jsonObject) {
        // Null or {} returns null.
        if (jsonObject != null && jsonObject.length() > 0) {
            Api_TIMELINE_TaskPlanEntity result = new Api_TIMELINE_TaskPlanEntity();

            // A missing or non-numeric id becomes 0, as does createUserId below.
            result.id = jsonObject.optLong("id");

            if (!jsonObject.isNull("planName")) {
                result.planName = jsonObject.optString("planName", null);
            }
            result.createUserId = jsonObject.optLong("createUserId");

            // A missing or non-array value leaves the list null rather than empty.
            JSONArray jsonTaskContentEntities = jsonObject.optJSONArray("taskContentEntities");
            if (jsonTaskContentEntities != null) {
                int length = jsonTaskContentEntities.length();
                result.taskContentEntities = new ArrayList<Api_TIMELINE_TaskPlanDetailEntity>(length);
                for (int i = 0; i < length; i++) {
                    JSONObject tempJo = jsonTaskContentEntities.optJSONObject(i);
                    // Elements that are not objects, or are empty objects, are skipped, so the
                    // list can be shorter than the array.
                    if (tempJo != null && tempJo.length() > 0) {
                        Api_TIMELINE_TaskPlanDetailEntity typeValue = Api_TIMELINE_TaskPlanDetailEntity.deserialize(tempJo);
                        result.taskContentEntities.add(typeValue);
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

        // id and createUserId are written unconditionally, so an unset id goes out as 0.
        jsonObject.put("id", id);

        if (planName != null) {
            jsonObject.put("planName", planName);
        }
        jsonObject.put("createUserId", createUserId);

        // A null list omits the key, while an empty list writes [].
        if (taskContentEntities != null) {
            JSONArray jsonTaskContentEntities = new JSONArray();
            for (Api_TIMELINE_TaskPlanDetailEntity tempObj : taskContentEntities) {
                // Null entries are skipped; each detail entry serializes its own nested list.
                if (tempObj != null) {
                    JSONObject tempJo = tempObj.serialize();
                    jsonTaskContentEntities.put(tempJo);
                }
            }
            jsonObject.put("taskContentEntities", jsonTaskContentEntities);
        }

        return jsonObject;
    }
}
