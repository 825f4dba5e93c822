/*
 * Maps a user record to and from an org.json JSONObject, with one key per public field under the
 * same name. serialize always writes the numeric fields and writes a string field only when it is
 * non-null, so a missing key on the wire matches a null field here. The String overload of
 * deserialize parses the text and hands off to the JSONObject overload, which reads each field;
 * both return null rather than an instance for absent or empty input.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息
 */
public class Api_FRIEND_User {
    /**
     * 用户id
     */
    public long id;

    /**
     * 真实姓名
     */
    public String realName;

    /**
     * 手机号
     */
    public String cellPhoneNumber;

    /**
     * 昵称
     */
    public String nike;

    /**
     * 生日
     */
    public String birthday;

    /**
     * 性别
     */
    public int gender;

    /**
     * 头像
     */
    public String headerImageUrl;

    public int type;

    /**
     * 地址
     */
    public String address;

    /**
     * 是否诊所
     */
    public int isClinic;

    /**
     * id, gender, type and isClinic are always written, even as 0 for a fresh instance. The result
     * is therefore never {}, and deserialize always turns it back into a non-null object.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("id", id);

        if (realName != null)
            obj.put("realName", realName);
        if (cellPhoneNumber != null)
            obj.put("cellPhoneNumber", cellPhoneNumber);
        if (nike != null)
            obj.put("nike", nike);
        if (birthday != null)
            obj.put("birthday", birthday);
        obj.put("gender", gender);
        if (headerImageUrl != null)
            obj.put("headerImageUrl", headerImageUrl);
        obj.put("type", type);
        if (address != null)
            obj.put("address", address);
        obj.put("isClinic", isClinic);
        return obj;
    }

    /**
     * Null or "" returns null without parsing; any other text that is not a JSON object makes the
     * JSONObject constructor throw JSONException.
     */
    public static Api_FRIEND_User deserialize(String json) throws JSONException {
        Api_FRIEND_User ret = null;
        if (json != null && !json.isEmpty()) {
            ret = deserialize(new JSONObject(json));
        }
        return ret;
    }

    /**
     * Both null and {} give null. A missing or non-numeric id, gender, type or isClinic reads as 0
     * through optLong/optInt, so 0 and absent cannot be told apart.
     */
    public static Api_FRIEND_User deserialize(JSONObject obj) {
        Api_FRIEND_User ret = null;
        if (obj != null && obj.length() > 0) {
            ret = new Api_FRIEND_User();
            ret.id = obj.optLong("id");
            // isNull is true for a missing key as well as for an explicit JSON null, and either
            // leaves the field null; a non-string value such as a number is stored as its text
            // form by optString.
            if (!obj.isNull("realName"))
                ret.realName = obj.optString("realName", null);
            if (!obj.isNull("cellPhoneNumber"))
                ret.cellPhoneNumber = obj.optString("cellPhoneNumber", null);
            if (!obj.isNull("nike"))
                ret.nike = obj.optString("nike", null);
            if (!obj.isNull("birthday"))
                ret.birthday = obj.optString("birthday", null);
            ret.gender = obj.optInt("gender");
            if (!obj.isNull("headerImageUrl"))
                ret.headerImageUrl = obj.optString("headerImageUrl", null);
            ret.type = obj.optInt("type");
            if (!obj.isNull("address"))
                ret.address = obj.optString("address", null);
            ret.isClinic = obj.optInt("isClinic");
        }
        return ret;
    }
}
