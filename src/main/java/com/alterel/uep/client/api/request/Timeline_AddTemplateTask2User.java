/*
 * Sends "timeline.addTemplateTask2User" with an existing Api_TIMELINE_TaskPlanEntity and the
 * target user ids, both encoded as JSON strings. The reply is decoded as an
 * Api_TIMELINE_TaskPlanEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanEntity_ArrayResp;

import org.json.JSONArray;
import org.json.JSONObject;

public class Timeline_AddTemplateTask2User extends BaseRequest<Api_TIMELINE_TaskPlanEntity_ArrayResp> {
    public Timeline_AddTemplateTask2User(Api_TIMELINE_TaskPlanEntity taskPlanEntity, long[] userIds) {
        super("timeline.addTemplateTask2User", 8192);
        try {
            // serialize() is called on the entity directly, so null input raises
            // NullPointerException inside the try and comes out as a LocalException.
            this.params.put("taskPlanEntity", taskPlanEntity.serialize().toString());
            
            // An empty or a null id array both produce "[]". {3, 5, 3} is sent as [3,5,3], with
            // the duplicate kept.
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
