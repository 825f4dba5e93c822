/*
 * Maps one template option, an id and three optional strings, to and from a JSON object with the
 * same key names.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_COMMON_TemplateOptionEntity {

    public long id;
    public String option;
    public String desc;
    public String group;

    public static Api_COMMON_TemplateOptionEntity deserialize(String json) throws JSONException {
        return (json != null && !json.isEmpty()) ? deserialize(new JSONObject(json)) : null;
    }

    public static Api_COMMON_TemplateOptionEntity deserialize(JSONObject jsonObject) {
        Api_COMMON_TemplateOptionEntity obj = null;
        if (jsonObject != null && jsonObject.length() > 0) {
            obj = new Api_COMMON_TemplateOptionEntity();
            // A missing or non-numeric id reads as 0.
            obj.id = jsonObject.optLong("id");
            // Each string is read only when its key is present and not JSON null; otherwise the
            // field stays null. optString turns a non-string value such as 5 into the text "5".
            if (!jsonObject.isNull("option")) {
                obj.option = jsonObject.optString("option", null);
            }
            if (!jsonObject.isNull("desc")) {
                obj.desc = jsonObject.optString("desc", null);
            }
            if (!jsonObject.isNull("group")) {
                obj.group = jsonObject.optString("group", null);
            }
        }
        return obj;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        // Null strings are omitted but id is always written, so an option with only null strings
        // serializes to {"id":0}.
        if (option != null) {
            jsonObject.put("option", option);
        }
        if (desc != null) {
            jsonObject.put("desc", desc);
        }
        if (group != null) {
            jsonObject.put("group", group);
        }
        return jsonObject;
    }

}
