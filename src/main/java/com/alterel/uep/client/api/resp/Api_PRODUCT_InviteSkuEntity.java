/*
 * Converts a flat record of ids, a price, patient and doctor text fields, a type and a creation
 * time to and from an org.json JSONObject. serialize always emits each numeric field and emits a
 * string only when it is non-null. deserialize(JSONObject) mirrors it key for key.
 * deserialize(String) parses text first and passes the object on. The keys in the two methods must
 * stay paired, since a key renamed on one side reads back as 0 or null.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_PRODUCT_InviteSkuEntity {
    public long id;
    public long spuId;
    public String name;
    public int price;
    public String description;
    public String icon;
    public long patientId;
    public String patientName;
    public int currentTotal;
    public long userId;
    public String hospital;
    public String postTitle;
    public String headImg;
    public String userName;
    public int type;
    public long createTime;

    /**
     * Null strings are left out rather than written as JSON null. deserialize treats a missing key
     * and a JSON null alike, so both round-trip to null.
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
        json.put("patientId", this.patientId);
        if (this.patientName != null) {
            json.put("patientName", this.patientName);
        }
        json.put("currentTotal", this.currentTotal);
        json.put("userId", this.userId);
        if (this.hospital != null) {
            json.put("hospital", this.hospital);
        }
        if (this.postTitle != null) {
            json.put("postTitle", this.postTitle);
        }
        if (this.headImg != null) {
            json.put("headImg", this.headImg);
        }
        if (this.userName != null) {
            json.put("userName", this.userName);
        }
        json.put("type", this.type);
        json.put("createTime", this.createTime);
        return json;
    }

    /**
     * Returns null for a null or key-less object and otherwise fills every field. optLong and
     * optInt give 0 for a missing or non-numeric value, so an absent id and an id of 0 cannot be
     * told apart.
     */
    public static Api_PRODUCT_InviteSkuEntity deserialize(JSONObject json) {

        if (json == null || json.length() <= 0) {
            return null;
        }

        Api_PRODUCT_InviteSkuEntity bean = new Api_PRODUCT_InviteSkuEntity();
        bean.id = json.optLong("id");
        bean.spuId = json.optLong("spuId");
        // isNull is true both for an absent key and for JSON null, so in either case the field
        // keeps its default null. A non-string value such as 42 is stored as its text "42".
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
        bean.patientId = json.optLong("patientId");
        if (!json.isNull("patientName")) {
            bean.patientName = json.optString("patientName", null);
        }
        bean.currentTotal = json.optInt("currentTotal");
        bean.userId = json.optLong("userId");
        if (!json.isNull("hospital")) {
            bean.hospital = json.optString("hospital", null);
        }
        if (!json.isNull("postTitle")) {
            bean.postTitle = json.optString("postTitle", null);
        }
        if (!json.isNull("headImg")) {
            bean.headImg = json.optString("headImg", null);
        }
        if (!json.isNull("userName")) {
            bean.userName = json.optString("userName", null);
        }
        bean.type = json.optInt("type");
        bean.createTime = json.optLong("createTime");
        return bean;
    }

    /**
     * Null or empty text returns null before parsing. Malformed text throws JSONException from the
     * JSONObject constructor, and "{}" parses but then yields null from the other overload.
     */
    public static Api_PRODUCT_InviteSkuEntity deserialize(String payload) throws JSONException {

        if (payload == null || payload.isEmpty()) {
            return null;
        }

        JSONObject json = new JSONObject(payload);
        return Api_PRODUCT_InviteSkuEntity.deserialize(json);
    }
}
