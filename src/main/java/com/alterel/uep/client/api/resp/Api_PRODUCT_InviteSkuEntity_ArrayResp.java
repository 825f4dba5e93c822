/*
 * Wraps a list of Api_PRODUCT_InviteSkuEntity under the single key "value". It converts that list
 * to and from JSON by handing each element to that class's serialize and deserialize.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_PRODUCT_InviteSkuEntity_ArrayResp {
    public List<Api_PRODUCT_InviteSkuEntity> value;

    public JSONObject serialize() throws JSONException {
        JSONObject json = new JSONObject();
        // A null list omits the key, so serialize gives {}, which deserialize turns into null
        // rather than an empty wrapper. An empty list gives {"value":[]} and reads back as an
        // empty list.
        if (this.value != null) {
            JSONArray array = new JSONArray();
            for (Api_PRODUCT_InviteSkuEntity iter : this.value) {
                if (iter != null) {
                    array.put(iter.serialize());
                }
            }
            json.put("value", array);
        }
        return json;
    }

    public static Api_PRODUCT_InviteSkuEntity_ArrayResp deserialize(JSONObject json) {

        if (json == null || json.length() <= 0) {
            return null;
        }

        Api_PRODUCT_InviteSkuEntity_ArrayResp bean = new Api_PRODUCT_InviteSkuEntity_ArrayResp();
        JSONArray array = json.optJSONArray("value");
        if (array != null) {
            int arraySize = array.length();
            bean.value = new ArrayList<Api_PRODUCT_InviteSkuEntity>(arraySize);
            for (int ii = 0; ii < arraySize; ii++) {
                JSONObject obj = array.optJSONObject(ii);
                // Non-object and empty-object elements are skipped, so the list can be shorter
                // than the array. Example: [{"id":1},5,{}] yields one entry, and no null is added.
                if (obj != null && obj.length() > 0) {
                    bean.value.add(Api_PRODUCT_InviteSkuEntity.deserialize(obj));
                }
            }
        }
        return bean;
    }

    public static Api_PRODUCT_InviteSkuEntity_ArrayResp deserialize(String payload) throws JSONException {

        if (payload == null || payload.isEmpty()) {
            return null;
        }

        JSONObject json = new JSONObject(payload);
        return Api_PRODUCT_InviteSkuEntity_ArrayResp.deserialize(json);
    }
}
