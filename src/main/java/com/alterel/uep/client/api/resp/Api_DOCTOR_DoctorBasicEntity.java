/*
 * Maps a doctor's basic record between JSON and fields, including one list of strings under
 * "cancer". The String overload parses the text and hands off to the JSONObject overload;
 * serialize writes the same keys back and rebuilds the list as a JSON array. The doctor entity
 * class calls these same methods for its nested dbEntity key.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Api_DOCTOR_DoctorBasicEntity {
    /** ID */
    public long id;
    /** 医院 */
    public String hospital;
    /** 科室 */
    public String room;
    /** 职称 */
    public String postTitle;
    /** 名字 */
    public String name;

    /** 癌 */
    public List<String> cancer;
    /** 头图片地址 */
    public String headerImageUrl;
    /** 标志 */
    public int flag;
    /** 类型 */
    public int type;

    /** 声音 */
    public int sound;
    /** 振动 */
    public int vibration;
    /**
     * 解析该类型的JSON对象为该类的对象.
     */
    public static Api_DOCTOR_DoctorBasicEntity deserialize(String src)
    throws org.json.JSONException{
        return (src == null || src.isEmpty() ? null
            : deserialize(new JSONObject(src)));
    }

    /**
     * 解析该类型的JSONObject为该类的对象.
     */
    public static Api_DOCTOR_DoctorBasicEntity deserialize(JSONObject src) {
        Api_DOCTOR_DoctorBasicEntity ret = null;
        // A null object or {} yields null rather than a blank instance.
        if (src != null && src.length() > 0) {
            ret = new Api_DOCTOR_DoctorBasicEntity();
            ret.id = src.optLong("id");
            if (!src.isNull("hospital")) {
                ret.hospital = src.optString("hospital", null);
            }
            if (!src.isNull("room")) {
                ret.room = src.optString("room", null);
            }
            if (!src.isNull("postTitle")) {
                ret.postTitle = src.optString("postTitle", null);
            }
            if (!src.isNull("name")) {
                ret.name = src.optString("name", null);
            }
            // Only a real JSON array fills cancer; a missing key or a non-array value leaves it
            // null, and [] gives an empty list.
            JSONArray array = src.optJSONArray("cancer");
            if (array != null) {
                final int len = array.length();
                ret.cancer = new ArrayList<String>(len);
                for (int i = 0; i < len; ++i) {
                    if (!array.isNull(i)) {
                        ret.cancer.add(array.optString(i, null));
                    } else {
                        // Each pass adds exactly one entry, so the list size equals i here and
                        // add(i, null) appends. Keeping the nulls keeps positions aligned with the
                        // source: ["a", null, "b"] becomes a list of three with null at index 1.
                        ret.cancer.add(i, null);
                    }
                }
            }
            if (!src.isNull("headerImageUrl")) {
                ret.headerImageUrl = src.optString("headerImageUrl", null);
            }
            // The four int fields default to 0 when the key is absent or not numeric.
            ret.flag = src.optInt("flag");
            ret.type = src.optInt("type");
            ret.sound = src.optInt("sound");
            ret.vibration = src.optInt("vibration");
        }
        return ret;
    }

    /**
     * 把该类对象解析为JSONObject.
     */
    public JSONObject serialize() throws org.json.JSONException {
        JSONObject ret = new JSONObject();
        ret.put("id", this.id);
        if (this.hospital != null) {
            ret.put("hospital", this.hospital);
        }
        if (this.room != null) {
            ret.put("room", this.room);
        }
        if (this.postTitle != null) {
            ret.put("postTitle", this.postTitle);
        }
        if (this.name != null) {
            ret.put("name", this.name);
        }
        if (this.cancer != null) {
            JSONArray arr = new JSONArray();
            // Items are put as they are, nulls included, so the output array matches the list
            // length, unlike the array wrappers, which skip null items.
            for (String item : this.cancer) {
                arr.put(item);
            }
            ret.put("cancer", arr);
        }
        if (this.headerImageUrl != null) {
            ret.put("headerImageUrl", this.headerImageUrl);
        }
        ret.put("flag", this.flag);
        ret.put("type", this.type);
        ret.put("sound", this.sound);
        ret.put("vibration", this.vibration);
        return ret;
    }
}
