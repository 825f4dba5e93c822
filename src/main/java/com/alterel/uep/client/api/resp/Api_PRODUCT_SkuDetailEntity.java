/*
 * Converts an item record with fee, patient and send-time fields, plus a nested list of
 * Api_PRODUCT_DoctorBasicEntity, to and from an org.json JSONObject. Scalar fields follow one rule
 * in both directions. Numbers are always written and read as 0 when absent. Strings are written
 * only when non-null and read as null when absent or JSON null. The nested list is written through
 * Api_PRODUCT_DoctorBasicEntity.serialize and rebuilt through its deserialize(JSONObject).
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_PRODUCT_SkuDetailEntity {
    public long id;
    public long spuId;
    public String name;
    public int price;
    public String description;
    public String icon;
    public int serviceFee;
    public long userId;
    public long patientId;
    public String patientName;
    public int currentTotal;
    public long sendTime;
    public List<Api_PRODUCT_DoctorBasicEntity> list;

    public JSONObject serialize() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", this.id);
        json.put("spuId", this.spuId);
        if (this.name != null) {
            json.put("name", this.name);
        }
        json.put("price", this.price);
        if (this.description != null) {
            json.put("description", this.description);
        }
        if (this.icon != null) {
            json.put("icon", this.icon);
        }
        json.put("serviceFee", this.serviceFee);
        json.put("userId", this.userId);
        json.put("patientId", this.patientId);
        if (this.patientName != null) {
            json.put("patientName", this.patientName);
        }
        json.put("currentTotal", this.currentTotal);
        json.put("sendTime", this.sendTime);
        // A null list leaves the key out, and that reads back as null. Null elements are dropped,
        // so a list [a, null, b] is written as a two-element array.
        if (this.list != null) {
            JSONArray array = new JSONArray();
            for (Api_PRODUCT_DoctorBasicEntity iter : this.list) {
                if (iter != null) {
                    array.put(iter.serialize());
                }
            }
            json.put("list", array);
        }
        return json;
    }

    public static Api_PRODUCT_SkuDetailEntity deserialize(JSONObject json) {

        // Null or key-less input returns null before any field is read.
        if (json == null || json.length() <= 0) {
            return null;
        }

        Api_PRODUCT_SkuDetailEntity bean = new Api_PRODUCT_SkuDetailEntity();
        bean.id = json.optLong("id");
        bean.spuId = json.optLong("spuId");
        if (!json.isNull("name")) {
            bean.name = json.optString("name", null);
        }
        bean.price = json.optInt("price");
        if (!json.isNull("description")) {
            bean.description = json.optString("description", null);
        }
        if (!json.isNull("icon")) {
            bean.icon = json.optString("icon", null);
        }
        bean.serviceFee = json.optInt("serviceFee");
        bean.userId = json.optLong("userId");
        bean.patientId = json.optLong("patientId");
        if (!json.isNull("patientName")) {
            bean.patientName = json.optString("patientName", null);
        }
        bean.currentTotal = json.optInt("currentTotal");
        bean.sendTime = json.optLong("sendTime");
        // optJSONArray gives null when "list" is missing or is not an array, which leaves
        // bean.list null. An empty array gives an empty list.
        JSONArray array1 = json.optJSONArray("list");
        if (array1 != null) {
            int arraySize1 = array1.length();
            bean.list = new ArrayList<Api_PRODUCT_DoctorBasicEntity>(arraySize1);
            for (int ii = 0; ii < arraySize1; ii++) {
                JSONObject obj = array1.optJSONObject(ii);
                // Elements that are not objects, or are {}, are skipped rather than added, because
                // the doctor deserializer would return null for them.
                if (obj != null && obj.length() > 0) {
                    bean.list.add(Api_PRODUCT_DoctorBasicEntity.deserialize(obj));
                }
            }
        }
        return bean;
    }

    /**
     * Parses the text and delegates. Null or "" returns null, and malformed text throws
     * JSONException.
     */
    public static Api_PRODUCT_SkuDetailEntity deserialize(String payload) throws JSONException {

        if (payload == null || payload.isEmpty()) {
            return null;
        }

        JSONObject json = new JSONObject(payload);
        return Api_PRODUCT_SkuDetailEntity.deserialize(json);
    }
}
