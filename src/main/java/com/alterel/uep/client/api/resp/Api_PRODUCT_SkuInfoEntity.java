/*
 * Converts a wide item record to and from an org.json JSONObject. The record covers pricing,
 * validity, sales counts, audit text, location and an array of user ids. serialize and
 * deserialize(JSONObject) walk the fields in the same order with the same keys. Numbers are always
 * written and default to 0 on read. Strings are written only when non-null and read as null when
 * absent or JSON null. deserialize(String) parses text and hands the object to the other overload.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_PRODUCT_SkuInfoEntity {
    public long id;
    public long spuId;
    public long userId;
    public String name;
    public int type;
    public int price;
    public String description;
    public String icon;
    public long dateTime;
    public int validDay;
    public int total;
    public int currentTotal;
    public int salesTotal;
    public int status;
    public String auditOpinion;
    public String userName;
    public String hospital;
    public String city;
    public int isVirtual;
    public long validTime;
    public long[] userIds;
    public int isTeam;
    public String ruleDescp;
    public String features;
    public int day;
    public int freeDay;

    /**
     * Example: a bean with userId 8, name null and userIds {1, 2} produces userId 8, no name key
     * and userIds [1,2]. Every other numeric field appears at its value or 0.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", this.id);
        json.put("spuId", this.spuId);
        json.put("userId", this.userId);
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
        json.put("validDay", this.validDay);
        json.put("total", this.total);
        json.put("currentTotal", this.currentTotal);
        json.put("salesTotal", this.salesTotal);
        json.put("status", this.status);
        if (this.auditOpinion != null) {
            json.put("auditOpinion", this.auditOpinion);
        }
        if (this.userName != null) {
            json.put("userName", this.userName);
        }
        if (this.hospital != null) {
            json.put("hospital", this.hospital);
        }
        if (this.city != null) {
            json.put("city", this.city);
        }
        json.put("isVirtual", this.isVirtual);
        json.put("validTime", this.validTime);
        // A null userIds array leaves the key out. An empty array is written as [] and reads back
        // as a zero-length array, not null.
        if (this.userIds != null) {
            JSONArray array1 = new JSONArray();
            {
                for (long iter : this.userIds) {
                    array1.put(iter);
                }
            }
            json.put("userIds", array1);
        }
        json.put("isTeam", this.isTeam);
        if (this.ruleDescp != null) {
            json.put("ruleDescp", this.ruleDescp);
        }
        if (this.features != null) {
            json.put("features", this.features);
        }
        json.put("day", this.day);
        json.put("freeDay", this.freeDay);
        return json;
    }

    public static Api_PRODUCT_SkuInfoEntity deserialize(JSONObject json) {

        // Null or key-less input returns null, so this overload never returns a bean for {}.
        if (json == null || json.length() <= 0) {
            return null;
        }

        Api_PRODUCT_SkuInfoEntity bean = new Api_PRODUCT_SkuInfoEntity();
        bean.id = json.optLong("id");
        bean.spuId = json.optLong("spuId");
        bean.userId = json.optLong("userId");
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
        // The long fields here and below must stay on optLong, because optInt would narrow values
        // beyond the int range.
        bean.dateTime = json.optLong("dateTime");
        bean.validDay = json.optInt("validDay");
        bean.total = json.optInt("total");
        bean.currentTotal = json.optInt("currentTotal");
        bean.salesTotal = json.optInt("salesTotal");
        bean.status = json.optInt("status");
        if (!json.isNull("auditOpinion")) {
            bean.auditOpinion = json.optString("auditOpinion", null);
        }
        if (!json.isNull("userName")) {
            bean.userName = json.optString("userName", null);
        }
        if (!json.isNull("hospital")) {
            bean.hospital = json.optString("hospital", null);
        }
        if (!json.isNull("city")) {
            bean.city = json.optString("city", null);
        }
        bean.isVirtual = json.optInt("isVirtual");
        bean.validTime = json.optLong("validTime");
        // A missing or non-array "userIds" leaves the field null. Otherwise the array is sized to
        // the JSON length and each slot is filled by index.
        JSONArray array14 = json.optJSONArray("userIds");
        if (array14 != null) {
            int arraySize14 = array14.length();
            bean.userIds = new long[arraySize14];
            for (int ii = 0; ii < arraySize14; ii++) {
                // No element is skipped here, unlike the object lists: a non-numeric entry becomes
                // 0 in place. So [5,"x",9] gives {5, 0, 9}, and the indexes stay aligned.
                long item = array14.optLong(ii);
                bean.userIds[ii] = item;
            }
        }
        bean.isTeam = json.optInt("isTeam");
        if (!json.isNull("ruleDescp")) {
            bean.ruleDescp = json.optString("ruleDescp", null);
        }
        if (!json.isNull("features")) {
            bean.features = json.optString("features", null);
        }
        bean.day = json.optInt("day");
        bean.freeDay = json.optInt("freeDay");
        return bean;
    }

    /**
     * Null or "" returns null. Other text must parse as a JSON object, or JSONException is thrown.
     */
    public static Api_PRODUCT_SkuInfoEntity deserialize(String payload) throws JSONException {

        if (payload == null || payload.isEmpty()) {
            return null;
        }

        JSONObject json = new JSONObject(payload);
        return Api_PRODUCT_SkuInfoEntity.deserialize(json);
    }
}
