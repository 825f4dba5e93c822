/*
 * Fetches a page of questionnaire delivery entries from "timeline.getQuestionDelivered" as an
 * Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp. The constructor adds no params. toUserId,
 * surveyKey, pageSize and currentPage are each optional and are written only when their setter is
 * called, so an unset filter is absent from params rather than stored as zero.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp;

import org.json.JSONObject;

public class Timeline_GetQuestionDelivered extends BaseRequest<Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp> {
    public Timeline_GetQuestionDelivered() {
        super("timeline.getQuestionDelivered", 8192);
    }

    /**
     * Numeric setters store decimal text, e.g. toUserId 8 becomes "8".
     */
    public void setToUserId(long toUserId) {
        try {
            this.params.put("toUserId", String.valueOf(toUserId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
    public void setSurveyKey(String surveyKey) {
        try {
            this.params.put("surveyKey", surveyKey);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
    /**
     * pageSize and currentPage are stored without range checks, so zero or negative values reach
     * params as given, e.g. -1 becomes "-1".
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
