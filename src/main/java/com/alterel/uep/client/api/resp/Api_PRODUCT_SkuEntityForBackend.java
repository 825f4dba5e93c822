/*
 * Converts an item record of ids, a price, three text fields, day and total counts and a status to
 * and from an org.json JSONObject. serialize and deserialize(JSONObject) use the same keys in the
 * same order, and deserialize(String) parses text before delegating.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_PRODUCT_SkuEntityForBackend {
    public long id;
    public long spuId;
    public String name;
    public int price;
    public String description;
    public String icon;
    public int day;
    public int total;
    public int status;
    public int consultDay;

    /**
     * Numeric fields, including status, are written even when they are 0, so a receiver cannot
     * tell an unset status from status 0.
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
        json.put("status", this.status);
        json.put("consultDay", this.consultDay);
        return json;
    }

    public static Api_PRODUCT_SkuEntityForBackend deserialize(JSONObject json) {

        // A null or key-less object gives null. Every other object yields a bean even if none of
        // its keys match; {"foo":1} gives all numbers 0 and all strings null.
        if (json == null || json.length() <= 0) {
            return null;
        }

        Api_PRODUCT_SkuEntityForBackend bean = new Api_PRODUCT_SkuEntityForBackend();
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
        bean.status = json.optInt("status");
        bean.consultDay = json.optInt("consultDay");
        return bean;
    }

    /**
     * Only null and "" short-circuit here. Whitespace-only text still reaches the parser and
     * throws JSONException.
     */
    public static Api_PRODUCT_SkuEntityForBackend deserialize(String payload) throws JSONException {

        if (payload == null || payload.isEmpty()) {
            return null;
        }

        JSONObject json = new JSONObject(payload);
        return Api_PRODUCT_SkuEntityForBackend.deserialize(json);
    }
}
