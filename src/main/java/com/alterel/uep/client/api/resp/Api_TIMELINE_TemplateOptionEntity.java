/*
 * Holds one answer option of a question and converts it to and from JSON: id, option text,
 * description, group label and score. deserialize(String) parses the text and delegates to
 * deserialize(JSONObject). serialize() writes id and score unconditionally and writes the three
 * strings only when they are non-null.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问题选项内容
 */
public class Api_TIMELINE_TemplateOptionEntity {
    public long id;
    public String option;  //选项
    public String desc;
    public String group;
    /**
     * The score is a plain int; the code puts no range on it.
     */
    public int score;


    /**
     * 默认构造方法，不作任何初始化，需使用者手动初始化
     */
    public Api_TIMELINE_TemplateOptionEntity() {
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_TemplateOptionEntity deserialize(String json) throws JSONException {
        if (json != null && !json.isEmpty()) {
            return deserialize(new JSONObject(json));
        }
        return null;
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_TemplateOptionEntity deserialize(JSONObject jsonObject) {
        // Null or {} yields null.
        if (jsonObject != null && jsonObject.length() > 0) {
            Api_TIMELINE_TemplateOptionEntity result = new Api_TIMELINE_TemplateOptionEntity();

            result.id = jsonObject.optLong("id");

            // A missing key and a JSON null both leave these strings null; a numeric value is kept
            // as its text, e.g. 2 becomes "2".
            if (!jsonObject.isNull("option")) {
                result.option = jsonObject.optString("option", null);
            }

            if (!jsonObject.isNull("desc")) {
                result.desc = jsonObject.optString("desc", null);
            }

            if (!jsonObject.isNull("group")) {
                result.group = jsonObject.optString("group", null);
            }
            // optInt gives 0 for a missing or unparseable score and truncates decimals, e.g. 1.5
            // becomes 1.
            result.score = jsonObject.optInt("score");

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

        if (option != null) {
            jsonObject.put("option", option);
        }

        if (desc != null) {
            jsonObject.put("desc", desc);
        }

        if (group != null) {
            jsonObject.put("group", group);
        }
        // The score is written unconditionally, so an option without a score goes out with 0.
        jsonObject.put("score", score);

        return jsonObject;
    }
}
