/*
 * Converts a product record to and from an org.json JSONObject. The record has pricing, team, rule
 * and feature text, day counts and a charge, plus a nested list of Api_PRODUCT_DoctorBasicEntity.
 * serialize always writes numbers, writes strings only when non-null, and writes each doctor
 * through its own serialize. deserialize(JSONObject) reverses this with the same keys.
 * deserialize(String) parses text first.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_PRODUCT_SpuInfoEntity {
    public long id;
    public String name;
    public int type;
    public int price;
    public String description;
    public String icon;
    public long dateTime;
    public int isTeam;
    public String ruleDescp;
    public String features;
    public int day;
    public int freeDay;
    public int charge;
    public List<Api_PRODUCT_DoctorBasicEntity> list;

    /**
     * Example: a new bean with no fields set serializes to eight numeric keys at 0, with no
     * strings and no list. deserialize reads that back as a field-for-field equal bean.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", this.id);
        if (this.name != null) {
            json.put("name", this.name);
        }
        json.put("type", this.type);
        json.put("price", this.price);
        if (this.description != null) {
            json.put("description", this.description);
        }
        if (this.icon != null) {
            json.put("icon", this.icon);
        }
        json.put("dateTime", this.dateTime);
        json.put("isTeam", this.isTeam);
        if (this.ruleDescp != null) {
            json.put("ruleDescp", this.ruleDescp);
        }
        if (this.features != null) {
            json.put("features", this.features);
        }
        json.put("day", this.day);
        json.put("freeDay", this.freeDay);
        json.put("charge", this.charge);
        // A null list is omitted. Null doctors are dropped, so the written array holds only
        // serialized objects.
        if (this.list != null) {
            JSONArray array2 = new JSONArray();
            for (Api_PRODUCT_DoctorBasicEntity iter : this.list) {
                if (iter != null) {
                    array2.put(iter.serialize());
                }
            }
            json.put("list", array2);
        }
        return json;
    }

    public static Api_PRODUCT_SpuInfoEntity deserialize(JSONObject json) {

        // Both null and {} give null here. The list loop below checks obj.length() first, so such
        // entries are skipped instead of being added as null.
        if (json == null || json.length() <= 0) {
            return null;
        }

        Api_PRODUCT_SpuInfoEntity bean = new Api_PRODUCT_SpuInfoEntity();
        bean.id = json.optLong("id");
        if (!json.isNull("name")) {
            bean.name = json.optString("name", null);
        }
        bean.type = json.optInt("type");
        bean.price = json.optInt("price");
        if (!json.isNull("description")) {
            bean.description = json.optString("description", null);
        }
        if (!json.isNull("icon")) {
            bean.icon = json.optString("icon", null);
        }
        bean.dateTime = json.optLong("dateTime");
        bean.isTeam = json.optInt("isTeam");
        if (!json.isNull("ruleDescp")) {
            bean.ruleDescp = json.optString("ruleDescp", null);
        }
        if (!json.isNull("features")) {
            bean.features = json.optString("features", null);
        }
        bean.day = json.optInt("day");
        bean.freeDay = json.optInt("freeDay");
        bean.charge = json.optInt("charge");
        // A missing or non-array "list" leaves bean.list null. That differs from an empty array,
        // which gives an empty list.
        JSONArray array13 = json.optJSONArray("list");
        if (array13 != null) {
            int arraySize13 = array13.length();
            bean.list = new ArrayList<Api_PRODUCT_DoctorBasicEntity>(arraySize13);
            for (int ii = 0; ii < arraySize13; ii++) {
                JSONObject obj = array13.optJSONObject(ii);
                // Example: [{"userId":1}, null, {}] yields one doctor with userId 1, because the
                // JSON null and the empty object are both skipped.
                if (obj != null && obj.length() > 0) {
                    bean.list.add(Api_PRODUCT_DoctorBasicEntity.deserialize(obj));
                }
            }
        }
        return bean;
    }

    /**
     * Null or "" returns null, and malformed text throws JSONException.
     */
    public static Api_PRODUCT_SpuInfoEntity deserialize(String payload) throws JSONException {

        if (payload == null || payload.isEmpty()) {
            return null;
        }

        JSONObject json = new JSONObject(payload);
        return Api_PRODUCT_SpuInfoEntity.deserialize(json);
    }
}
