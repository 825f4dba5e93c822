/*
 * Loads one questionnaire by surveyId through "timeline.getQuestionnaire" and decodes the reply
 * into an Api_TIMELINE_QuestionnaireEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireEntity;

import org.json.JSONObject;

public class Timeline_GetQuestionnaire extends BaseRequest<Api_TIMELINE_QuestionnaireEntity> {
    public Timeline_GetQuestionnaire(long surveyId) {
        super("timeline.getQuestionnaire", 8192);
        try {
            // surveyId is converted with String.valueOf, so 101 is stored as "101". A failing put
            // is rethrown as a LocalException.
            this.params.put("surveyId", String.valueOf(surveyId));
            
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    
    /**
     * Returns response.code unchanged; there are no special cases.
     */
    public int handleError() {
        switch (response.code) {
        default:
            return response.code;
        }
    }

    @Override
    protected Api_TIMELINE_QuestionnaireEntity getResult(JSONObject obj) {
        Api_TIMELINE_QuestionnaireEntity result = null;
        try {
            result = Api_TIMELINE_QuestionnaireEntity.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_TIMELINE_QuestionnaireEntity deserialize failed.");
        }
        return result;
    }
}
