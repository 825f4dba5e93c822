/*
 * Removes a task plan template by templateId using "timeline.delTaskPlanTemplate"; the reply is an
 * Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Timeline_DelTaskPlanTemplate extends BaseRequest<Api_BoolResp> {
    public Timeline_DelTaskPlanTemplate(long templateId) {
        super("timeline.delTaskPlanTemplate", 8192);
        try {
            // Stored as text under "templateId", e.g. 15 becomes "15". The put is the only step
            // here that can fail.
            this.params.put("templateId", String.valueOf(templateId));
            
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
