/*
 * Wraps a list of template summaries under the key "value" so that a list response can travel as a
 * JSON object. Deserialization builds each element through the element class's
 * deserialize(JSONObject). serialize() calls each element's serialize() to rebuild the array.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_TIMELINE_SimpleTemplateEntity_ArrayResp {
    /**
     * Stays null when the incoming object has no "value" array; a present array yields a list,
     * which may be empty.
     */
    public List<Api_TIMELINE_SimpleTemplateEntity> value;


    /**
     * 默认构造方法，不作任何初始化，需使用者手动初始化
     */
    public Api_TIMELINE_SimpleTemplateEntity_ArrayResp() {
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_SimpleTemplateEntity_ArrayResp deserialize(String json) throws JSONException {
        // The text must be a JSON object such as {"value":[...]}; a bare top-level array makes the
        // JSONObject constructor throw JSONException.
        if (json != null && !json.isEmpty()) {
            return deserialize(new JSONObject(json));
        }
        return null;
    }

    /**
     * 反序列化
     */
    public static Api_TIMELINE_SimpleTemplateEntity_ArrayResp deserialize(JSONObject jsonObject) {
        if (jsonObject != null && jsonObject.length() > 0) {
            Api_TIMELINE_SimpleTemplateEntity_ArrayResp result = new Api_TIMELINE_SimpleTemplateEntity_ArrayResp();

            // A non-array value under the key is treated the same as a missing one.
            JSONArray jsonValue = jsonObject.optJSONArray("value");
            if (jsonValue != null) {
                int length = jsonValue.length();
                // Capacity matches the array length, but the list can end up shorter because of
                // the skips below.
                result.value = new ArrayList<Api_TIMELINE_SimpleTemplateEntity>(length);
                for (int i = 0; i < length; i++) {
                    JSONObject tempJo = jsonValue.optJSONObject(i);
                    // Entries that are not objects, or are empty objects, are dropped, so [{},
                    // {"id":5}] yields a one-element list.
                    if (tempJo != null && tempJo.length() > 0) {
                        Api_TIMELINE_SimpleTemplateEntity typeValue = Api_TIMELINE_SimpleTemplateEntity.deserialize(tempJo);
                        result.value.add(typeValue);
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

        // A null list omits the key entirely, while an empty list writes an empty array.
        if (value != null) {
            JSONArray jsonValue = new JSONArray();
            for (Api_TIMELINE_SimpleTemplateEntity tempObj : value) {
                // Null elements are skipped instead of being written as JSON null.
                if (tempObj != null) {
                    JSONObject tempJo = tempObj.serialize();
                    jsonValue.put(tempJo);
                }
            }
            jsonObject.put("value", jsonValue);
        }

        return jsonObject;
    }
}
