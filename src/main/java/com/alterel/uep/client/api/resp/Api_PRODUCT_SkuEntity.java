/*
 * Converts an item record of ids, a price, three text fields and day and total counts to and from
 * an org.json JSONObject. serialize and deserialize(JSONObject) use the same keys, and
 * deserialize(String) parses text before delegating.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_PRODUCT_SkuEntity {
    public long id;
    public long spuId;
    public String name;
    public int price;
    public String description;
    public String icon;
    public int day;
    public int total;
    public int consultDay;
    public int freeDay;

    /**
     * All seven numeric fields are always written. Only the three strings can be absent, and only
     * when they are null.
     */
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
        json.put("day", this.day);
        json.put("total", this.total);
        json.put("consultDay", this.consultDay);
        json.put("freeDay", this.freeDay);
        return json;
    }

    public static Api_PRODUCT_SkuEntity deserialize(JSONObject json) {

        // Example: {"id":3,"day":"30"} yields id 3, day 30 from the numeric string, spuId 0 and a
        // null name, while {} yields null.
        if (json == null || json.length() <= 0) {
            return null;
        }

        Api_PRODUCT_SkuEntity bean = new Api_PRODUCT_SkuEntity();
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
        bean.day = json.optInt("day");
        bean.total = json.optInt("total");
        bean.consultDay = json.optInt("consultDay");
        bean.freeDay = json.optInt("freeDay");
        return bean;
    }

    /**
     * Null or "" returns null without parsing. Text that is not a JSON object throws
     * JSONException.
     */
    public static Api_PRODUCT_SkuEntity deserialize(String payload) throws JSONException {

        if (payload == null || payload.isEmpty()) {
            return null;
        }

        JSONObject json = new JSONObject(payload);
        return Api_PRODUCT_SkuEntity.deserialize(json);
    }
}
