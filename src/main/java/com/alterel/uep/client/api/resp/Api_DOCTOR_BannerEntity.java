/*
 * Maps one banner record between JSON and public fields: the static deserialize methods build an
 * instance from text or a JSONObject, and serialize writes the fields back under the same keys.
 * The String overload parses the text and hands off to the JSONObject overload.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONObject;

public class Api_DOCTOR_BannerEntity {
    /** ID */
    public long id;
    /** 类型 */
    public String type;
    /** 图片 */
    public String imageUrl;
    /** 链接 */
    public String linkUrl;
    /** 确认起始 */
    public long confirmFrom;
    /** 确认截止 */
    public long confirmTo;
    /** 特征 */
    public String features;

    /**
     * 解析该类型的JSON对象为该类的对象.
     */
    public static Api_DOCTOR_BannerEntity deserialize(String src)
    throws org.json.JSONException{
        // Null or empty text yields null without parsing; any other text must be a JSON object, or
        // the JSONObject constructor throws JSONException.
        return (src == null || src.isEmpty() ? null
            : deserialize(new JSONObject(src)));
    }

    /**
     * 解析该类型的JSONObject为该类的对象.
     */
    public static Api_DOCTOR_BannerEntity deserialize(JSONObject src) {
        Api_DOCTOR_BannerEntity ret = null;
        // An empty object such as {} is treated like null, so callers get null rather than an
        // instance full of zeros.
        if (src != null && src.length() > 0) {
            ret = new Api_DOCTOR_BannerEntity();
            // Numbers fall back to 0 when the key is absent or not convertible, so a 0 and a
            // missing value look alike.
            ret.id = src.optLong("id");
            if (!src.isNull("type")) {
                ret.type = src.optString("type", null);
            }
            if (!src.isNull("imageUrl")) {
                ret.imageUrl = src.optString("imageUrl", null);
            }
            if (!src.isNull("linkUrl")) {
                ret.linkUrl = src.optString("linkUrl", null);
            }
            ret.confirmFrom = src.optLong("confirmFrom");
            ret.confirmTo = src.optLong("confirmTo");
            if (!src.isNull("features")) {
                ret.features = src.optString("features", null);
            }
        }
        return ret;
    }

    /**
     * 把该类对象解析为JSONObject.
     */
    public JSONObject serialize() throws org.json.JSONException {
        JSONObject ret = new JSONObject();
        ret.put("id", this.id);
        if (this.type != null) {
            ret.put("type", this.type);
        }
        if (this.imageUrl != null) {
            ret.put("imageUrl", this.imageUrl);
        }
        if (this.linkUrl != null) {
            ret.put("linkUrl", this.linkUrl);
        }
        ret.put("confirmFrom", this.confirmFrom);
        ret.put("confirmTo", this.confirmTo);
        if (this.features != null) {
            ret.put("features", this.features);
        }
        return ret;
    }
}
