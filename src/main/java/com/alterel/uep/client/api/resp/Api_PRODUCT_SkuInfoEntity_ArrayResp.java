/*
 * Wraps a list of Api_PRODUCT_SkuInfoEntity under the single key "value". It converts that list to
 * and from JSON by delegating each element to that class's serialize and deserialize(JSONObject).
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_PRODUCT_SkuInfoEntity_ArrayResp {
    public List<Api_PRODUCT_SkuInfoEntity> value;

    public JSONObject serialize() throws JSONException {
        JSONObject json = new JSONObject();
        // With a null list nothing is written and the result is {}, which deserialize returns as
        // null. Null elements are skipped on write.
        if (this.value != null) {
            JSONArray array = new JSONArray();
            for (Api_PRODUCT_SkuInfoEntity iter : this.value) {
                if (iter != null) {
                    array.put(iter.serialize());
                }
            }
            json.put("value", array);
        }
        return json;
    }

    public static Api_PRODUCT_SkuInfoEntity_ArrayResp deserialize(JSONObject json) {

        if (json == null || json.length() <= 0) {
            return null;
        }

        Api_PRODUCT_SkuInfoEntity_ArrayResp bean = new Api_PRODUCT_SkuInfoEntity_ArrayResp();
        JSONArray array = json.optJSONArray("value");
        if (array != null) {
            int arraySize = array.length();
            bean.value = new ArrayList<Api_PRODUCT_SkuInfoEntity>(arraySize);
            for (int ii = 0; ii < arraySize; ii++) {
                JSONObject obj = array.optJSONObject(ii);
                // Empty or non-object elements are dropped instead of stored as null, so
                // value.size() can be less than the JSON array length.
                if (obj != null && obj.length() > 0) {
                    bean.value.add(Api_PRODUCT_SkuInfoEntity.deserialize(obj));
                }
            }
        }
        return bean;
    }

    public static Api_PRODUCT_SkuInfoEntity_ArrayResp deserialize(String payload) throws JSONException {

        if (payload == null || payload.isEmpty()) {
            return null;
        }

        JSONObject json = new JSONObject(payload);
        return Api_PRODUCT_SkuInfoEntity_ArrayResp.deserialize(json);
    }
}
