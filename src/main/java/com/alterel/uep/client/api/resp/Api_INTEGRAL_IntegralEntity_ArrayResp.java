/*
 * Wraps a list of point records under the single key "value" and passes each element to
 * Api_INTEGRAL_IntegralEntity's serialize or deserialize.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_INTEGRAL_IntegralEntity_ArrayResp {
    public List<Api_INTEGRAL_IntegralEntity> value;

    /**
     * Null elements are left out. A null list gives {}, which deserialize maps back to null rather
     * than to an empty wrapper.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject ret = new JSONObject();
        if (value != null) {
            JSONArray arr = new JSONArray();
            for (Api_INTEGRAL_IntegralEntity val : value) {
                if (val != null) arr.put(val.serialize());
            }
            ret.put("value", arr);
        }
        return ret;
    }

    public static Api_INTEGRAL_IntegralEntity_ArrayResp deserialize(String json) throws JSONException {
        Api_INTEGRAL_IntegralEntity_ArrayResp ret = null;
        if (json != null && !json.isEmpty()) {
            ret = deserialize(new JSONObject(json));
        }
        return ret;
    }

    /**
     * Returns null for null or {}. An object whose "value" is missing or not an array gives a
     * wrapper whose list is null.
     */
    public static Api_INTEGRAL_IntegralEntity_ArrayResp deserialize(JSONObject obj) {
        Api_INTEGRAL_IntegralEntity_ArrayResp ret = null;
        if (obj != null && obj.length() > 0) {
            ret = new Api_INTEGRAL_IntegralEntity_ArrayResp();
            JSONArray jSubArr = obj.optJSONArray("value");
            if (jSubArr != null) {
                int len = jSubArr.length();
                ret.value = new ArrayList<Api_INTEGRAL_IntegralEntity>(len);
                for (int i = 0; i < len; i++) {
                    JSONObject jSub = jSubArr.optJSONObject(i);
                    // Elements that are not objects, or are {}, are skipped: [{"id":2},"x",{}]
                    // yields a one-element list.
                    if (jSub != null && jSub.length() > 0) {
                        Api_INTEGRAL_IntegralEntity struct = Api_INTEGRAL_IntegralEntity.deserialize(jSub);
                        ret.value.add(struct);
                    }
                }
            }
        }
        return ret;
    }
}
