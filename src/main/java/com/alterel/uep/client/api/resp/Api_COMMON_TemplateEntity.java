/*
 * Converts a template, made of an id, question text and a nested list of question records, between
 * JSON and public fields. Nested elements go through the question entity's own deserialize and
 * serialize, so the whole tree is read or written in one call.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_COMMON_TemplateEntity {

    public long id;
    public String question;
    public List<Api_COMMON_TemplateQuestionEntity> questions;

    public static Api_COMMON_TemplateEntity deserialize(String json) throws JSONException {
        return (json != null && !json.isEmpty()) ? deserialize(new JSONObject(json)) : null;
    }

    public static Api_COMMON_TemplateEntity deserialize(JSONObject jsonObject) {
        Api_COMMON_TemplateEntity obj = null;
        // A null or {} input returns null, so a template sent as {} is not built at all.
        if (jsonObject != null && jsonObject.length() > 0) {
            obj = new Api_COMMON_TemplateEntity();
            obj.id = jsonObject.optLong("id");
            if (!jsonObject.isNull("question")) {
                obj.question = jsonObject.optString("question", null);
            }

            // A missing questions key leaves the list null. An empty array makes it an empty list.
            JSONArray jsonArray = jsonObject.optJSONArray("questions");
            if (jsonArray != null) {
                int jsonArrayLength = jsonArray.length();
                obj.questions = new ArrayList<>(jsonArrayLength);
                for (int jsonArrayIndex = 0; jsonArrayIndex < jsonArrayLength; jsonArrayIndex++) {
                    JSONObject jsonArrayItem = jsonArray.optJSONObject(jsonArrayIndex);
                    // Non-object and empty-object elements are skipped, so the list can be shorter
                    // than the array but holds no nulls.
                    if (jsonArrayItem != null && jsonArrayItem.length() > 0) {
                        Api_COMMON_TemplateQuestionEntity objListValue = Api_COMMON_TemplateQuestionEntity.deserialize(jsonArrayItem);
                        obj.questions.add(objListValue);
                    }
                }
            }
        }
        return obj;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        if (question != null) {
            jsonObject.put("question", question);
        }
        // Null entries are dropped on output. A null list omits the key instead of writing an
        // empty array.
        if (questions != null) {
            JSONArray jsonArray = new JSONArray();
            for (Api_COMMON_TemplateQuestionEntity item : questions) {
                if (item != null) {
                    jsonArray.put(item.serialize());
                }
            }
            jsonObject.put("questions", jsonArray);
        }
        return jsonObject;
    }

}
