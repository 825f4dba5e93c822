/*
 * Wraps a list of conference billing log records under the JSON key value. Each element is read
 * and written through the record's own deserialize and serialize methods.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_CONFERENCE_ConferenceBillingLogEntity_ArrayResp {

    public List<Api_CONFERENCE_ConferenceBillingLogEntity> value;

    public static Api_CONFERENCE_ConferenceBillingLogEntity_ArrayResp deserialize(String json) throws JSONException {
        return (json != null && !json.isEmpty()) ? deserialize(new JSONObject(json)) : null;
    }

    public static Api_CONFERENCE_ConferenceBillingLogEntity_ArrayResp deserialize(JSONObject jsonObject) {
        Api_CONFERENCE_ConferenceBillingLogEntity_ArrayResp obj = null;
        if (jsonObject != null && jsonObject.length() > 0) {
            obj = new Api_CONFERENCE_ConferenceBillingLogEntity_ArrayResp();

            // A missing or non-array value leaves the list null, while an empty array gives an
            // empty list.
            JSONArray jsonArray = jsonObject.optJSONArray("value");
            if (jsonArray != null) {
                int jsonArrayLength = jsonArray.length();
                obj.value = new ArrayList<>(jsonArrayLength);
                for (int jsonArrayIndex = 0; jsonArrayIndex < jsonArrayLength; jsonArrayIndex++) {
                    JSONObject jsonArrayItem = jsonArray.optJSONObject(jsonArrayIndex);
                    // Entries that are not objects, or are empty objects, are skipped, so the list
                    // can be shorter than the array. For example, [{"confId":7},{}] gives one
                    // record, and the list never holds nulls.
                    if (jsonArrayItem != null && jsonArrayItem.length() > 0) {
                        Api_CONFERENCE_ConferenceBillingLogEntity objListValue = Api_CONFERENCE_ConferenceBillingLogEntity.deserialize(jsonArrayItem);
                        obj.value.add(objListValue);
                    }
                }
            }
        }
        return obj;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject obj = new JSONObject();

        // A null list writes {}, which deserialize turns back into null, not into an empty
        // wrapper. Null items are left out of the array.
        if (value != null) {
            JSONArray jsonArray = new JSONArray();
            for (Api_CONFERENCE_ConferenceBillingLogEntity item : value) {
                if (item != null) {
                    jsonArray.put(item.serialize());
                }
            }
            obj.put("value", jsonArray);
        }

        return obj;
    }

}
