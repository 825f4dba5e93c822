/*
 * Maps a doctor-invitation record (a hospital id, room, title, name and two string lists) between
 * JSON and fields; deserialize(String) parses and delegates to deserialize(JSONObject), and
 * serialize writes the same keys back.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Api_DOCTOR_DoctorInviteInfoEntity {
    /** 医院ID */
    public long hospitalId;
    /** 科室 */
    public String room;
    /** 职称 */
    public String postTitle;
    /** 癌Id */
    public List<String> cancerId;
    /** 电话 */
    public List<String> phoneNum;
    /** 名字 */
    public String name;

    /**
     * 解析该类型的JSON对象为该类的对象.
     */
    public static Api_DOCTOR_DoctorInviteInfoEntity deserialize(String src)
    throws org.json.JSONException{
        // Null or empty text short-circuits to null; invalid JSON throws JSONException from the
        // constructor.
        return (src == null || src.isEmpty() ? null
            : deserialize(new JSONObject(src)));
    }

    /**
     * 解析该类型的JSONObject为该类的对象.
     */
    public static Api_DOCTOR_DoctorInviteInfoEntity deserialize(JSONObject src) {
        Api_DOCTOR_DoctorInviteInfoEntity ret = null;
        // An empty object returns null instead of an instance holding only a 0 hospitalId.
        if (src != null && src.length() > 0) {
            ret = new Api_DOCTOR_DoctorInviteInfoEntity();
            ret.hospitalId = src.optLong("hospitalId");
            if (!src.isNull("room")) {
                ret.room = src.optString("room", null);
            }
            if (!src.isNull("postTitle")) {
                ret.postTitle = src.optString("postTitle", null);
            }
            // cancerId is filled only from an actual array; an absent key leaves it null, and
            // serialize then leaves it out.
            JSONArray array = src.optJSONArray("cancerId");
            if (array != null) {
                final int len = array.length();
                ret.cancerId = new ArrayList<String>(len);
                for (int i = 0; i < len; ++i) {
                    if (!array.isNull(i)) {
                        ret.cancerId.add(array.optString(i, null));
                    } else {
                        // The list has exactly i entries at this point, so this appends a null and
                        // keeps each position matching the source array.
                        ret.cancerId.add(i, null);
                    }
                }
            }

            // phoneNum follows the same rule; numeric array elements are turned into text by
            // optString, so [123] becomes "123".
            JSONArray array2 = src.optJSONArray("phoneNum");
            if (array2 != null) {
                final int len = array2.length();
                ret.phoneNum = new ArrayList<String>(len);
                for (int i = 0; i < len; ++i) {
                    if (!array2.isNull(i)) {
                        ret.phoneNum.add(array2.optString(i, null));
                    } else {
                        ret.phoneNum.add(i, null);
                    }
                }
            }
            if (!src.isNull("name")) {
                ret.name = src.optString("name", null);
            }
        }
        return ret;
    }

    /**
     * 把该类对象解析为JSONObject.
     */
    public JSONObject serialize() throws org.json.JSONException {
        JSONObject ret = new JSONObject();
        // hospitalId is written even when it is 0, so the output always has this key.
        ret.put("hospitalId", this.hospitalId);
        if (this.room != null) {
            ret.put("room", this.room);
        }
        if (this.postTitle != null) {
            ret.put("postTitle", this.postTitle);
        }
        if (this.cancerId != null) {
            JSONArray arr = new JSONArray();
            for (String item : this.cancerId) {
                arr.put(item);
            }
            ret.put("cancerId", arr);
        }
        // phoneNum items are put one by one, nulls included, so the array keeps the list length.
        if (this.phoneNum != null) {
            JSONArray arr = new JSONArray();
            for (String item : this.phoneNum) {
                arr.put(item);
            }
            ret.put("phoneNum", arr);
        }
        if (this.name != null) {
            ret.put("name", this.name);
        }
        return ret;
    }
}
