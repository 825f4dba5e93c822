/*
 * Links a template record, made of an id and question text, to a list of question entities and
 * converts the pair to and from org.json objects. deserialize(JSONObject) reads id and question,
 * then builds the questions list by handing each non-empty array element to
 * Api_TIMELINE_TemplateQuestionEntity.deserialize. serialize() calls serialize() on each non-null
 * list entry. The id is written unconditionally; the question text is written only when non-null.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模板问题选项关联
 */
public class Api_TIMELINE_TemplateEntity {
    public long id;
    public String question;  //问题
    /**
     * Null when the incoming object has no questions array; an array made only of skipped entries
     * gives an empty list.
     */
    public List<Api_TIMELINE_TemplateQuestionEntity> questions;


    /**
     * 默认构造方法，不作任何初始化，需使用者手动初始化
     */
    public Api_TIMELINE_TemplateEntity() {
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_TemplateEntity deserialize(String json) throws JSONException {
        // Null or empty text returns null; malformed text throws JSONException.
        if (json != null && !json.isEmpty()) {
            return deserialize(new JSONObject(json));
        }
        return null;
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_TemplateEntity deserialize(JSONObject jsonObject) {
        // Null or {} returns null.
        if (jsonObject != null && jsonObject.length() > 0) {
            Api_TIMELINE_TemplateEntity result = new Api_TIMELINE_TemplateEntity();

            // A missing or non-numeric id becomes 0.
            result.id = jsonObject.optLong("id");

            if (!jsonObject.isNull("question")) {
                result.question = jsonObject.optString("question", null);
            }

            JSONArray jsonQuestions = jsonObject.optJSONArray("questions");
            if (jsonQuestions != null) {
                int length = jsonQuestions.length();
                result.questions = new ArrayList<Api_TIMELINE_TemplateQuestionEntity>(length);
                for (int i = 0; i < length; i++) {
                    JSONObject tempJo = jsonQuestions.optJSONObject(i);
                    // Non-object and empty entries are dropped before the question deserializer is
                    // called, so the list may be shorter than the array.
                    if (tempJo != null && tempJo.length() > 0) {
                        Api_TIMELINE_TemplateQuestionEntity typeValue = Api_TIMELINE_TemplateQuestionEntity.deserialize(tempJo);
                        result.questions.add(typeValue);
                    }
                }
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

        jsonObject.put("id", id);

        if (question != null) {
            jsonObject.put("question", question);
        }

        // A null list leaves out the key, while an empty one writes an empty array.
        if (questions != null) {
            JSONArray jsonQuestions = new JSONArray();
            for (Api_TIMELINE_TemplateQuestionEntity tempObj : questions) {
                // Null entries are skipped, and any JSONException from a question's serialize()
                // propagates.
                if (tempObj != null) {
                    JSONObject tempJo = tempObj.serialize();
                    jsonQuestions.put(tempJo);
                }
            }
            jsonObject.put("questions", jsonQuestions);
        }

        return jsonObject;
    }
}
