/*
 * Carries a questionnaire answer submission and maps it to and from org.json objects: submitter
 * name, survey id and an answers string. deserialize(String) parses the text and delegates to
 * deserialize(JSONObject). serialize() writes surveyId unconditionally and writes the two strings
 * only when they are non-null.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回收问卷反馈
 */
public class Api_TIMELINE_SubmitAnswersQuestionReqData {
    public String submitUsername;
    public long surveyId;  //问卷id
    /**
     * Held as a plain string; any structure inside it is not parsed here.
     */
    public String answers;


    /**
     * 默认构造方法，不作任何初始化，需使用者手动初始化
     */
    public Api_TIMELINE_SubmitAnswersQuestionReqData() {
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_SubmitAnswersQuestionReqData deserialize(String json) throws JSONException {
        if (json != null && !json.isEmpty()) {
            return deserialize(new JSONObject(json));
        }
        return null;
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_SubmitAnswersQuestionReqData deserialize(JSONObject jsonObject) {
        // Null or {} yields null, not an empty request.
        if (jsonObject != null && jsonObject.length() > 0) {
            Api_TIMELINE_SubmitAnswersQuestionReqData result = new Api_TIMELINE_SubmitAnswersQuestionReqData();

            if (!jsonObject.isNull("submitUsername")) {
                result.submitUsername = jsonObject.optString("submitUsername", null);
            }
            // An absent or non-numeric surveyId becomes 0, and serialize will send that 0.
            result.surveyId = jsonObject.optLong("surveyId");

            if (!jsonObject.isNull("answers")) {
                // A missing key or a JSON null leaves answers null, so serialize omits it.
                result.answers = jsonObject.optString("answers", null);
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

        if (submitUsername != null) {
            jsonObject.put("submitUsername", submitUsername);
        }

        jsonObject.put("surveyId", surveyId);

        if (answers != null) {
            jsonObject.put("answers", answers);
        }

        return jsonObject;
    }
}
