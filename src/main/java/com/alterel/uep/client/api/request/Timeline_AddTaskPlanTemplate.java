/*
 * Wraps "timeline.addTaskPlanTemplate": the create-entity is serialized to JSON text under
 * "createTaskPlanEntity", and the reply is read as Api_TIMELINE_TaskPlanEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_TIMELINE_CreateTaskPlanEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanEntity;

import org.json.JSONObject;

public class Timeline_AddTaskPlanTemplate extends BaseRequest<Api_TIMELINE_TaskPlanEntity> {
    /**
     * Serialization runs in the constructor, so a null or unserializable entity fails right here
     * as a LocalException ("SERIALIZE_ERROR", 1020).
     */
    public Timeline_AddTaskPlanTemplate(Api_TIMELINE_CreateTaskPlanEntity createTaskPlanEntity) {
        super("timeline.addTaskPlanTemplate", 8192);
        try {
            this.params.put("createTaskPlanEntity", createTaskPlanEntity.serialize().toString());
            
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    
    public int handleError() {
        switch (response.code) {
        default:
            return response.code;
        }
    }

    @Override
    protected Api_TIMELINE_TaskPlanEntity getResult(JSONObject obj) {
        Api_TIMELINE_TaskPlanEntity result = null;
        try {
            result = Api_TIMELINE_TaskPlanEntity.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_TIMELINE_TaskPlanEntity deserialize failed.");
        }
        return result;
    }
}
