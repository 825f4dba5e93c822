/*
 * Maps one simple template record between a JSON object and public fields. The static deserialize
 * methods read the record in, and serialize writes it back out under the same key names.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_COMMON_SimpleTemplateEntity {

    public long id;
    public String name;
    public String descp;
    public long userId;
    public long gmtCreate;
    public long gmtModified;

    public static Api_COMMON_SimpleTemplateEntity deserialize(String json) throws JSONException {
        // Null or empty text returns null without parsing. Text that is not a JSON object makes
        // the JSONObject constructor throw JSONException.
        return (json != null && !json.isEmpty()) ? deserialize(new JSONObject(json)) : null;
    }

    public static Api_COMMON_SimpleTemplateEntity deserialize(JSONObject jsonObject) {
        Api_COMMON_SimpleTemplateEntity obj = null;
        // An empty object {} also returns null, so callers must null-check the result even for
        // well-formed input.
        if (jsonObject != null && jsonObject.length() > 0) {
            obj = new Api_COMMON_SimpleTemplateEntity();
            // optLong gives 0 for a missing or non-numeric key, so 0 cannot be told apart from an
            // absent id.
            obj.id = jsonObject.optLong("id");
            if (!jsonObject.isNull("name")) {
                obj.name = jsonObject.optString("name", null);
            }
            if (!jsonObject.isNull("descp")) {
                obj.descp = jsonObject.optString("descp", null);
            }
            obj.userId = jsonObject.optLong("userId");
            obj.gmtCreate = jsonObject.optLong("gmtCreate");
            obj.gmtModified = jsonObject.optLong("gmtModified");
        }
        return obj;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        // Null strings are left out, while the long fields are always written.
        if (name != null) {
            jsonObject.put("name", name);
        }
        if (descp != null) {
            jsonObject.put("descp", descp);
        }
        jsonObject.put("userId", userId);
        jsonObject.put("gmtCreate", gmtCreate);
        jsonObject.put("gmtModified", gmtModified);
        return jsonObject;
    }

}
