/*
 * Wraps a list of questionnaire delivery records stored under the key "value" of a JSON object.
 * deserialize builds each element with Api_TIMELINE_QuestionnaireDeliveredEntity.deserialize, and
 * serialize calls each non-null element's serialize in list order.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
* 问卷投放返回实体
*/
public class Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp {
    public List<Api_TIMELINE_QuestionnaireDeliveredEntity> value;

    /**
     * Null or empty text returns null without parsing. Malformed text throws JSONException.
     */
    public static Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp deserialize(String aString) throws JSONException {
        return aString != null && !aString.isEmpty() ? deserialize(new JSONObject(aString)) : null;
    }

    public static Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp deserialize(JSONObject aJSON) {
        // {} returns null, whereas an object with no usable "value" array returns a wrapper whose
        // list is null.
        if (aJSON != null && aJSON.length() > 0) {
            Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp returning = new Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp();
            JSONArray array;
            array = aJSON.optJSONArray("value");
            if (array!=null) {
                int _N = array.length();
                returning.value = new ArrayList<Api_TIMELINE_QuestionnaireDeliveredEntity>(_N);
                JSONObject buffer;
                for (int _i = 0;_i < _N;_i++) {
                    buffer = array.optJSONObject(_i);
                    // Non-object and {} elements are dropped, so three array entries with one {}
                    // give a two-item list.
                    if (buffer!=null && buffer.length() > 0) {
                        returning.value.add(Api_TIMELINE_QuestionnaireDeliveredEntity.deserialize(buffer));
                    }
                }
            }
            return returning;
        }
        return null;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject returning = new JSONObject();
        // A null list is omitted, and null items inside a non-null list are skipped.
        if (this.value!=null) {
            JSONArray arr = new JSONArray();
            for (Api_TIMELINE_QuestionnaireDeliveredEntity item : this.value) {
                if (item!=null) {
                    arr.put(item.serialize());
                }
            }
            returning.put("value",arr);
        }
        return returning;
    }

}
