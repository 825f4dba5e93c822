/*
 * Wraps a list of banner records under the key "value", parsing and writing each element through
 * the banner class's own methods.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Api_DOCTOR_BannerEntity_ArrayResp {

    public List<Api_DOCTOR_BannerEntity> value;

    /**
     * 解析该类型的JSON对象为该类的对象.
     */
    public static Api_DOCTOR_BannerEntity_ArrayResp deserialize(String src)
    throws org.json.JSONException{
        return (src == null || src.isEmpty() ? null
            : deserialize(new JSONObject(src)));
    }

    /**
     * 解析该类型的JSONObject为该类的对象.
     */
    public static Api_DOCTOR_BannerEntity_ArrayResp deserialize(JSONObject src) {
        Api_DOCTOR_BannerEntity_ArrayResp ret = null;
        if (src != null && src.length() > 0) {
            ret = new Api_DOCTOR_BannerEntity_ArrayResp();
            // A missing or non-array "value" leaves the list null, while an empty array gives an
            // empty list.
            JSONArray array = src.optJSONArray("value");
            if (array != null) {
                final int len = array.length();
                ret.value = new ArrayList<Api_DOCTOR_BannerEntity>(len);
                for (int i = 0; i < len; ++i) {
                    JSONObject tmp = array.optJSONObject(i);
                    // Entries that are not objects, or are empty objects, are dropped, so
                    // positions can shift against the source array; this length check also means
                    // the element deserializer never returns null here.
                    if (tmp != null && tmp.length() > 0) {
                        ret.value.add(Api_DOCTOR_BannerEntity.deserialize(tmp));
                    }
                }
            }
        }
        return ret;
    }

    /**
     * 把该类对象解析为JSONObject.
     */
    public JSONObject serialize() throws org.json.JSONException {
        JSONObject ret = new JSONObject();
        if (this.value != null) {
            JSONArray arr = new JSONArray();
            for (Api_DOCTOR_BannerEntity item : this.value) {
                // Null items are skipped, so the written array can be shorter than the list.
                if (item != null) {
                    arr.put(item.serialize());
                }
            }
            ret.put("value", arr);
        }
        return ret;
    }
}
