/*
 * Issues "timeline.addTaskPlan2User": a new task plan entity and a list of user ids go into params
 * as JSON text. The reply is decoded as Api_TIMELINE_TaskPlanEntity_ArrayResp. Failures while
 * building params are rethrown as LocalException.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_TIMELINE_CreateTaskPlanEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanEntity_ArrayResp;

import org.json.JSONArray;
import org.json.JSONObject;

public class Timeline_AddTaskPlan2User extends BaseRequest<Api_TIMELINE_TaskPlanEntity_ArrayResp> {
    public Timeline_AddTaskPlan2User(Api_TIMELINE_CreateTaskPlanEntity taskPlanEntity, long[] userIds) {
        super("timeline.addTaskPlan2User", 8192);
        try {
            this.params.put("taskPlanEntity", taskPlanEntity.serialize().toString());
            
            // Ids are copied in array order, so {7, 9} becomes the string [7,9]. A null array
            // sends "[]", while a null taskPlanEntity fails above with a LocalException.
            JSONArray jsonArrayUserIds = new JSONArray();
            if (userIds != null) {
                for (long element : userIds) {
                    jsonArrayUserIds.put(element);
                }
            }
            this.params.put("userIds", jsonArrayUserIds.toString());
            
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    
    /**
     * Passes the response code through untouched.
     */
    public int handleError() {
        switch (response.code) {
        default:
            return response.code;
        }
    }

    @Override
    protected Api_TIMELINE_TaskPlanEntity_ArrayResp getResult(JSONObject obj) {
        Api_TIMELINE_TaskPlanEntity_ArrayResp result = null;
        try {
            result = Api_TIMELINE_TaskPlanEntity_ArrayResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_TIMELINE_TaskPlanEntity_ArrayResp deserialize failed.");
        }
        return result;
    }
}
