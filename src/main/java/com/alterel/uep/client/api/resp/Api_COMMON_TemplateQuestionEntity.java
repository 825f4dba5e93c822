/*
 * Maps one template question between JSON and public fields. The question holds int and long
 * values, optional text fields, and a nested list of options that is read and written through the
 * option entity. Deserialize looks up each key on its own, so a missing key leaves a number at 0
 * and a string or the list at null. Serialize uses the same key names, always writes the numeric
 * fields and leaves out nulls.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_COMMON_TemplateQuestionEntity {

    public long id;
    public int step;
    public int sequence;
    public String question;
    public String inputPrompt;
    public String answerHints;
    public String sameTypeBigTitle;
    public int inputType;
    public List<Api_COMMON_TemplateOptionEntity> options;
    public int choiceInputType;
    public int required;

    public static Api_COMMON_TemplateQuestionEntity deserialize(String json) throws JSONException {
        return (json != null && !json.isEmpty()) ? deserialize(new JSONObject(json)) : null;
    }

    public static Api_COMMON_TemplateQuestionEntity deserialize(JSONObject jsonObject) {
        Api_COMMON_TemplateQuestionEntity obj = null;
        // A null or {} input returns null rather than an object filled with defaults.
        if (jsonObject != null && jsonObject.length() > 0) {
            obj = new Api_COMMON_TemplateQuestionEntity();
            obj.id = jsonObject.optLong("id");
            // optInt gives 0 when the key is missing or not numeric, and it parses numeric text,
            // so "2" becomes 2.
            obj.step = jsonObject.optInt("step");
            obj.sequence = jsonObject.optInt("sequence");
            // An absent key and an explicit JSON null both leave the string field null.
            if (!jsonObject.isNull("question")) {
                obj.question = jsonObject.optString("question", null);
            }
            if (!jsonObject.isNull("inputPrompt")) {
                obj.inputPrompt = jsonObject.optString("inputPrompt", null);
            }
            if (!jsonObject.isNull("answerHints")) {
                obj.answerHints = jsonObject.optString("answerHints", null);
            }
            if (!jsonObject.isNull("sameTypeBigTitle")) {
                obj.sameTypeBigTitle = jsonObject.optString("sameTypeBigTitle", null);
            }
            obj.inputType = jsonObject.optInt("inputType");

            // A missing array leaves options null. Elements that are not objects, or are {}, are
            // dropped, so [{"id":3},{},"x"] gives one option.
            JSONArray jsonArray = jsonObject.optJSONArray("options");
            if (jsonArray != null) {
                int jsonArrayLength = jsonArray.length();
                obj.options = new ArrayList<>(jsonArrayLength);
                for (int jsonArrayIndex = 0; jsonArrayIndex < jsonArrayLength; jsonArrayIndex++) {
                    JSONObject jsonArrayItem = jsonArray.optJSONObject(jsonArrayIndex);
                    if (jsonArrayItem != null && jsonArrayItem.length() > 0) {
                        Api_COMMON_TemplateOptionEntity objListValue = Api_COMMON_TemplateOptionEntity.deserialize(jsonArrayItem);
                        obj.options.add(objListValue);
                    }
                }
            }

            obj.choiceInputType = jsonObject.optInt("choiceInputType");
            // An absent required key and an explicit 0 read the same.
            obj.required = jsonObject.optInt("required");
        }
        return obj;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("step", step);
        jsonObject.put("sequence", sequence);
        if (question != null) {
            jsonObject.put("question", question);
        }
        if (inputPrompt != null) {
            jsonObject.put("inputPrompt", inputPrompt);
        }
        if (answerHints != null) {
            jsonObject.put("answerHints", answerHints);
        }
        if (sameTypeBigTitle != null) {
            jsonObject.put("sameTypeBigTitle", sameTypeBigTitle);
        }
        jsonObject.put("inputType", inputType);
        // Null options are skipped and a null list omits the key, so options that were null are
        // null again after a round trip.
        if (options != null) {
            JSONArray jsonArray = new JSONArray();
            for (Api_COMMON_TemplateOptionEntity item : options) {
                if (item != null) {
                    jsonArray.put(item.serialize());
                }
            }
            jsonObject.put("options", jsonArray);
        }
        jsonObject.put("choiceInputType", choiceInputType);
        jsonObject.put("required", required);
        return jsonObject;
    }

}
