/*
 * Queries "timeline.getFollowUpInvitedStatus" for one task plan detail id and returns the reply as
 * an Api_NumberResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_NumberResp;

import org.json.JSONObject;

public class Timeline_GetFollowUpInvitedStatus extends BaseRequest<Api_NumberResp> {
    public Timeline_GetFollowUpInvitedStatus(long taskPlanDetailId) {
        super("timeline.getFollowUpInvitedStatus", 8192);
        try {
            // The id goes out as its decimal string under "taskPlanDetailId".
            this.params.put("taskPlanDetailId", String.valueOf(taskPlanDetailId));
            
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    
    /**
     * No code gets special handling; response.code is returned as is.
     */
    public int handleError() {
        switch (response.code) {
        default:
            return response.code;
        }
    }

    @Override
    protected Api_NumberResp getResult(JSONObject obj) {
        Api_NumberResp result = null;
        try {
            result = Api_NumberResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_NumberResp deserialize failed.");
        }
        return result;
    }
}
