/*
 * Maps a doctor's info record between JSON and fields: strings, a hospital id, a flag and three
 * string lists. The String overload parses the text and passes it to the JSONObject overload,
 * which reads each key once. serialize writes the same keys back, leaving out null strings and
 * null lists while always writing hospitalId and flag.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Api_DOCTOR_DoctorInfoEntity {
    /** 省 */
    public String province;
    /** 市 */
    public String city;
    /** 医院ID */
    public long hospitalId;
    /** 科室 */
    public String room;
    /** 职称 */
    public String postTitle;
    /** 癌Id */
    public List<String> cancerId;
    /** 服务ID */
    public List<String> servicesId;
    /** 服务方式 */
    public List<String> servicesMode;
    /** 头图片 */
    public String imageUrl;
    /** 证书地址 */
    public String credentialsUrl;
    /** 身份证图片地址 */
    public String idCardImgUrl;
    /** 生日 */
    public String birthday;
    /** 名字 */
    public String name;
    /** 昵称 */
    public String nick;
    /** 标志 */
    public int flag;
    /** 邀请码 */
    public String invitCode;
    /**
     * 解析该类型的JSON对象为该类的对象.
     */
    public static Api_DOCTOR_DoctorInfoEntity deserialize(String src)
    throws org.json.JSONException{
        // Returns null for null or empty text without parsing; other text must parse as a JSON
        // object, or JSONException is thrown.
        return (src == null || src.isEmpty() ? null
            : deserialize(new JSONObject(src)));
    }

    /**
     * 解析该类型的JSONObject为该类的对象.
     */
    public static Api_DOCTOR_DoctorInfoEntity deserialize(JSONObject src) {
        Api_DOCTOR_DoctorInfoEntity ret = null;
        // Both a null object and {} give null, so callers must null-check the result.
        if (src != null && src.length() > 0) {
            ret = new Api_DOCTOR_DoctorInfoEntity();
            if (!src.isNull("province")) {
                ret.province = src.optString("province", null);
            }
            if (!src.isNull("city")) {
                ret.city = src.optString("city", null);
            }
            // hospitalId is 0 when the key is absent or not a number, and serialize writes that 0
            // back.
            ret.hospitalId = src.optLong("hospitalId");
            if (!src.isNull("room")) {
                ret.room = src.optString("room", null);
            }
            if (!src.isNull("postTitle")) {
                ret.postTitle = src.optString("postTitle", null);
            }
            // cancerId is filled only from an actual array; a missing or non-array key leaves it
            // null, while [] gives an empty list.
            JSONArray array = src.optJSONArray("cancerId");
            if (array != null) {
                final int len = array.length();
                ret.cancerId = new ArrayList<String>(len);
                for (int i = 0; i < len; ++i) {
                    if (!array.isNull(i)) {
                        ret.cancerId.add(array.optString(i, null));
                    } else {
                        // Every pass adds one entry, so the size equals i and add(i, null) appends
                        // at the end; ["3", null] becomes a two-entry list ending in null, which
                        // keeps indexes aligned with the source.
                        ret.cancerId.add(i, null);
                    }
                }
            }
            // servicesId uses the same array-to-list rule, with its own array variable.
            JSONArray array2 = src.optJSONArray("servicesId");
            if (array2 != null) {
                final int len = array2.length();
                ret.servicesId = new ArrayList<String>(len);
                for (int i = 0; i < len; ++i) {
                    if (!array2.isNull(i)) {
                        ret.servicesId.add(array2.optString(i, null));
                    } else {
                        ret.servicesId.add(i, null);
                    }
                }
            }

            JSONArray array3 = src.optJSONArray("servicesMode");
            if (array3 != null) {
                final int len = array3.length();
                ret.servicesMode = new ArrayList<String>(len);
                for (int i = 0; i < len; ++i) {
                    if (!array3.isNull(i)) {
                        ret.servicesMode.add(array3.optString(i, null));
                    } else {
                        // As above, this appends a null, so servicesMode keeps one entry per
                        // source element.
                        ret.servicesMode.add(i, null);
                    }
                }
            }

            // The image, credential and ID-card addresses are copied as text when present and
            // otherwise stay null.
            if (!src.isNull("imageUrl")) {
                ret.imageUrl = src.optString("imageUrl", null);
            }
            if (!src.isNull("credentialsUrl")) {
                ret.credentialsUrl = src.optString("credentialsUrl", null);
            }
            if (!src.isNull("idCardImgUrl")) {
                ret.idCardImgUrl = src.optString("idCardImgUrl", null);
            }
            if (!src.isNull("birthday")) {
                ret.birthday = src.optString("birthday", null);
            }
            if (!src.isNull("name")) {
                ret.name = src.optString("name", null);
            }
            if (!src.isNull("nick")) {
                ret.nick = src.optString("nick", null);
            }
            ret.flag = src.optInt("flag");
            // invitCode is read and written under a key with the same name as the field, and stays
            // null when absent.
            if (!src.isNull("invitCode")) {
                ret.invitCode = src.optString("invitCode", null);
            }
        }
        return ret;
    }

    /**
     * 把该类对象解析为JSONObject.
     */
    public JSONObject serialize() throws org.json.JSONException {
        JSONObject ret = new JSONObject();
        if (this.province != null) {
            ret.put("province", this.province);
        }
        if (this.city != null) {
            ret.put("city", this.city);
        }
        // hospitalId is always written, so an info object with no hospital set goes out as 0.
        ret.put("hospitalId", this.hospitalId);
        if (this.room != null) {
            ret.put("room", this.room);
        }
        if (this.postTitle != null) {
            ret.put("postTitle", this.postTitle);
        }
        // Each list is copied item for item, nulls included, into a fresh JSON array; only a null
        // list is skipped.
        if (this.cancerId != null) {
            JSONArray arr = new JSONArray();
            for (String item : this.cancerId) {
                arr.put(item);
            }
            ret.put("cancerId", arr);
        }
        if (this.servicesId != null) {
            JSONArray arr = new JSONArray();
            for (String item : this.servicesId) {
                arr.put(item);
            }
            ret.put("servicesId", arr);
        }
        if (this.servicesMode != null) {
            JSONArray arr = new JSONArray();
            for (String item : this.servicesMode) {
                arr.put(item);
            }
            ret.put("servicesMode", arr);
        }
        if (this.imageUrl != null) {
            ret.put("imageUrl", this.imageUrl);
        }
        if (this.credentialsUrl != null) {
            ret.put("credentialsUrl", this.credentialsUrl);
        }
        if (this.idCardImgUrl != null) {
            ret.put("idCardImgUrl", this.idCardImgUrl);
        }
        if (this.birthday != null) {
            ret.put("birthday", this.birthday);
        }
        if (this.name != null) {
            ret.put("name", this.name);
        }
        if (this.nick != null) {
            ret.put("nick", this.nick);
        }
        // flag is always written; invitCode after it is written only when non-null.
        ret.put("flag", this.flag);
        if (this.invitCode != null) {
            ret.put("invitCode", this.invitCode);
        }
        return ret;
    }
}
