/*
 * Maps a person record between a JSONObject and public fields, one key per field with the same
 * name. deserialize reads numeric keys with optInt or optLong, so a missing or non-numeric number
 * becomes 0. It copies string keys only when they are present and not JSON null. serialize writes
 * every numeric field on each call but only the non-null strings, so a missing number comes back
 * out as 0 while a missing string stays absent.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: Api_DOCTOR_User
 * @Description: 返回人员信息
 * 
 */
public class Api_DOCTOR_User {
    /**
     * id
     */
    public long id;
    /**
     * 姓名
     */
    public String realName;
    /**
     * 手机号码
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
     * 头像地址
     */
    public String headerImageUrl;
    /**
     * 人员类型
     */
    public String type;
    /**
     * 详细地址
     */
    public String address;
    /**
     * 是否是门诊
     */
    public int isClinic;
    /**
     * 所属医院
     */
    public String hospital;
    /**
     * 科室
     */
    public String room;
    /**
     * 等级
     */
    public int level;
    /**
     * 时间
     */
    public long dateTime;
    /**
     * 标志
     */
    public int applyFlag;
    /**
     * 省份
     */
    public String province;
    /**
     * 城市
     */
    public String city;
    /**
     * 当前活动状态
     */
    public int status;

    /**
     * Null or empty text returns null. Text that does not parse as a JSON object throws
     * JSONException from the JSONObject constructor.
     */
    public static Api_DOCTOR_User deserialize(String string) throws JSONException {
        return null != string && !string.isEmpty() ? deserialize(new JSONObject(string)) : null;
    }

    public static Api_DOCTOR_User deserialize(JSONObject jsonObject) {
        Api_DOCTOR_User objInstance = null;
        // A null or key-less object returns null instead of a User with default fields.
        if (null != jsonObject && jsonObject.length() > 0) {
            objInstance = new Api_DOCTOR_User();

            // Numbers get no presence check: {"realName":"A"} gives id 0, gender 0, level 0, and
            // so on.
            objInstance.id = jsonObject.optLong("id");
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // leaves realName at null. The same guard is repeated for each string field below.
            if (!jsonObject.isNull("realName")) {
                // optString yields the value's text form, so a number such as 138 would be stored
                // as the string "138".
                objInstance.realName = jsonObject.optString("realName", null);
            }
            if (!jsonObject.isNull("cellPhoneNumber")) {
                objInstance.cellPhoneNumber = jsonObject.optString("cellPhoneNumber", null);
            }
            if (!jsonObject.isNull("nike")) {
                objInstance.nike = jsonObject.optString("nike", null);
            }
            if (!jsonObject.isNull("birthday")) {
                objInstance.birthday = jsonObject.optString("birthday", null);
            }
            objInstance.gender = jsonObject.optInt("gender");
            if (!jsonObject.isNull("headerImageUrl")) {
                objInstance.headerImageUrl = jsonObject.optString("headerImageUrl", null);
            }
            if (!jsonObject.isNull("type")) {
                objInstance.type = jsonObject.optString("type", null);
            }
            if (!jsonObject.isNull("address")) {
                objInstance.address = jsonObject.optString("address", null);
            }
            objInstance.isClinic = jsonObject.optInt("isClinic");
            if (!jsonObject.isNull("hospital")) {
                objInstance.hospital = jsonObject.optString("hospital", null);
            }
            if (!jsonObject.isNull("room")) {
                objInstance.room = jsonObject.optString("room", null);
            }
            objInstance.level = jsonObject.optInt("level");
            // dateTime uses optLong like id, so values past the int range survive; level and
            // applyFlag use optInt.
            objInstance.dateTime = jsonObject.optLong("dateTime");
            objInstance.applyFlag = jsonObject.optInt("applyFlag");
            if (!jsonObject.isNull("province")) {
                objInstance.province = jsonObject.optString("province", null);
            }
            if (!jsonObject.isNull("city")) {
                objInstance.city = jsonObject.optString("city", null);
            }
            objInstance.status = jsonObject.optInt("status");
        }

        return objInstance;
    }

    /**
     * Builds a new JSONObject on each call and does not change the instance.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject outObj = new JSONObject();

        // Numeric fields are put unconditionally. A User created with new and left empty still
        // serializes id, gender, isClinic, level, dateTime, applyFlag and status as 0.
        outObj.put("id", this.id);
        // Strings are added only when non-null, so a null field produces no key and reads back as
        // null.
        if (null != this.realName) {
            outObj.put("realName", this.realName);
        }
        if (null != this.cellPhoneNumber) {
            outObj.put("cellPhoneNumber", this.cellPhoneNumber);
        }
        if (null != this.nike) {
            outObj.put("nike", this.nike);
        }
        if (null != this.birthday) {
            outObj.put("birthday", this.birthday);
        }
        outObj.put("gender", this.gender);
        if (null != this.headerImageUrl) {
            outObj.put("headerImageUrl", this.headerImageUrl);
        }
        if (null != this.type) {
            outObj.put("type", this.type);
        }
        if (null != this.address) {
            outObj.put("address", this.address);
        }
        outObj.put("isClinic", this.isClinic);
        if (null != this.hospital) {
            outObj.put("hospital", this.hospital);
        }
        if (null != this.room) {
            outObj.put("room", this.room);
        }
        outObj.put("level", this.level);
        outObj.put("dateTime", this.dateTime);
        outObj.put("applyFlag", this.applyFlag);
        if (null != this.province) {
            outObj.put("province", this.province);
        }
        if (null != this.city) {
            outObj.put("city", this.city);
        }
        outObj.put("status", this.status);

        return outObj;
    }
}
