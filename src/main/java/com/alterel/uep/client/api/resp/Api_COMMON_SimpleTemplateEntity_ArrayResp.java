/*
 * Wraps a list of simple template records under the JSON key value. Each element is read and
 * written through the record's own deserialize and serialize methods.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_COMMON_SimpleTemplateEntity_ArrayResp {

    public List<Api_COMMON_SimpleTemplateEntity> value;

    public static Api_COMMON_SimpleTemplateEntity_ArrayResp deserialize(String json) throws JSONException {
        return (json != null && !json.isEmpty()) ? deserialize(new JSONObject(json)) : null;
    }

    public static Api_COMMON_SimpleTemplateEntity_ArrayResp deserialize(JSONObject jsonObject) {
        Api_COMMON_SimpleTemplateEntity_ArrayResp obj = null;
        if (jsonObject != null && jsonObject.length() > 0) {
            obj = new Api_COMMON_SimpleTemplateEntity_ArrayResp();

            // A missing or non-array value leaves the list null. An empty array gives an empty
            // list.
            JSONArray jsonArray = jsonObject.optJSONArray("value");
            if (jsonArray != null) {
                int jsonArrayLength = jsonArray.length();
                obj.value = new ArrayList<>(jsonArrayLength);
                for (int jsonArrayIndex = 0; jsonArrayIndex < jsonArrayLength; jsonArrayIndex++) {
                    JSONObject jsonArrayItem = jsonArray.optJSONObject(jsonArrayIndex);
                    // Elements that are not JSON objects, or are empty objects, are dropped. For
                    // example, [{"id":1},{},null] gives a one-element list, and the list never
                    // holds a null entry.
                    if (jsonArrayItem != null && jsonArrayItem.length() > 0) {
                        Api_COMMON_SimpleTemplateEntity objListValue = Api_COMMON_SimpleTemplateEntity.deserialize(jsonArrayItem);
                        obj.value.add(objListValue);
                    }
                }
            }
        }
        return obj;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject obj = new JSONObject();

        // A null list writes {}, which deserialize turns back into null rather than into an empty
        // wrapper. Null items in the list are skipped.
        if (value != null) {
            JSONArray jsonArray = new JSONArray();
            for (Api_COMMON_SimpleTemplateEntity item : value) {
                if (item != null) {
                    jsonArray.put(item.serialize());
                }
            }
            obj.put("value", jsonArray);
        }

        return obj;
    }

}
