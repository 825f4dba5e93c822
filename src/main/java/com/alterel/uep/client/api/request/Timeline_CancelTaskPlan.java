/*
 * Cancels a task plan by id via "timeline.cancelTaskPlan" and decodes the reply as an
 * Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Timeline_CancelTaskPlan extends BaseRequest<Api_BoolResp> {
    public Timeline_CancelTaskPlan(long taskPlanId) {
        super("timeline.cancelTaskPlan", 8192);
        try {
            // The id travels as decimal text, e.g. 42 becomes "42". Negative or zero ids are not
            // rejected here.
            this.params.put("taskPlanId", String.valueOf(taskPlanId));
            
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    
    /**
     * Returns the code unchanged.
     */
    public int handleError() {
        switch (response.code) {
        default:
            return response.code;
        }
    }

    @Override
    protected Api_BoolResp getResult(JSONObject obj) {
        Api_BoolResp result = null;
        try {
            result = Api_BoolResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return result;
    }
}
