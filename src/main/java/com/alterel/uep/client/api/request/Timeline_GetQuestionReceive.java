/*
 * Requests a page of received questionnaires from "timeline.getQuestionReceive". Only paging can
 * be set, through setPageSize and setCurrentPage. The reply uses the same
 * Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp type as the delivered list.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp;

import org.json.JSONObject;

public class Timeline_GetQuestionReceive extends BaseRequest<Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp> {
    /**
     * No params are set here, so unless the setters are called, params carries no paging values at
     * all.
     */
    public Timeline_GetQuestionReceive() {
        super("timeline.getQuestionReceive", 8192);
    }

    /**
     * Stores the size as text, e.g. 20 becomes "20"; no lower or upper bound is enforced.
     */
    public void setPageSize(int pageSize) {
        try {
            this.params.put("pageSize", String.valueOf(pageSize));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
    public void setCurrentPage(int currentPage) {
        try {
            this.params.put("currentPage", String.valueOf(currentPage));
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
    protected Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp getResult(JSONObject obj) {
        Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp result = null;
        try {
            result = Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp deserialize failed.");
        }
        return result;
    }
}
