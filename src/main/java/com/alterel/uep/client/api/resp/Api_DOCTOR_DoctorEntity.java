/*
 * Maps the full doctor profile between JSON and fields: strings, int and long numbers, two string
 * lists and a nested basic record under dbEntity. deserialize(String) parses the text and
 * delegates to deserialize(JSONObject), which reads each key once and hands the dbEntity object to
 * the basic-record class. serialize mirrors this and calls that class's serialize for the nested
 * object. Strings, lists and the nested record are written only when non-null, while every number
 * is always written.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Api_DOCTOR_DoctorEntity {
    /**
     * Read with optLong and always written, so an absent key becomes 0 here and then an explicit 0
     * in the output.
     */
    public long silkBanner;
    /** 是否已经签约 */
    public int isContract;
    /** 头图片地址 */
    public String headerImageUrl;
    /** 二维码地址 */
    public String qrCode;
    /** 我的服务 */
    public List<String> myService;
    /** 服务方式 列表*/
    public List<String> serviceMode;
    /** 医生基本信息 */
    public Api_DOCTOR_DoctorBasicEntity dbEntity;
    /** 自我介绍 */
    public String selfIntroduction;
    /** 教育背景 */
    public String educationalBackground;
    /** 兴趣 */
    public String interests;
    /** 工作经验 */
    public String workExperience;
    /** 省 */
    public String province;
    /** 市 */
    public String city;
    /** 生日 */
    public String birthday;

    /** 等级 */
    public int level;
    /** 积分 */
    public int integral;
    /** 时长 */
    public long confLength;

    /** 新患者数*/
    public long newPatientCount;
    /** 患者数*/
    public long patientCount;
    /** 医生数 */
    public long doctorCount;
    /** 身份证状态 */
    public int idCardStatus;
    /** 状态 */
    public int status;
    /** 账号状态 */
    public int accountStatus;
    /** 邀请码*/
    public String inviteCode;
    /** 忙碌状态 */
    public int busy;
    /** 收费 */
    public int charge;
    /** 好友设置 */
    public int friendSet;
    /** 电话咨询服务设置 */
    public int telephoneConsultingSet;
    /**
     * 解析该类型的JSON对象为该类的对象.
     */
    public static Api_DOCTOR_DoctorEntity deserialize(String src)
    throws org.json.JSONException{
        // Null or empty text gives null; text that is not a JSON object throws JSONException.
        return (src == null || src.isEmpty() ? null
            : deserialize(new JSONObject(src)));
    }

    /**
     * 解析该类型的JSONObject为该类的对象.
     */
    public static Api_DOCTOR_DoctorEntity deserialize(JSONObject src) {
        Api_DOCTOR_DoctorEntity ret = null;
        // An empty object is handled like null, so {} yields no instance.
        if (src != null && src.length() > 0) {
            ret = new Api_DOCTOR_DoctorEntity();
            ret.silkBanner = src.optLong("silkBanner");
            ret.isContract = src.optInt("isContract");
            if (!src.isNull("headerImageUrl")) {
                ret.headerImageUrl = src.optString("headerImageUrl", null);
            }
            if (!src.isNull("qrCode")) {
                ret.qrCode = src.optString("qrCode", null);
            }
            // myService is set only when the key holds an array; otherwise it stays null, and
            // serialize then leaves it out.
            JSONArray array = src.optJSONArray("myService");
            if (array != null) {
                final int len = array.length();
                ret.myService = new ArrayList<String>(len);
                for (int i = 0; i < len; ++i) {
                    if (!array.isNull(i)) {
                        ret.myService.add(array.optString(i, null));
                    } else {
                        // Exactly one element is added per pass, so the list size equals i here
                        // and this call appends. Nulls are kept, so [null, "x"] gives a two-entry
                        // list with null first.
                        ret.myService.add(i, null);
                    }
                }
            }
            // serviceMode is read by the same rule through a separate array variable and keeps the
            // source length, JSON nulls included.
            JSONArray array2 = src.optJSONArray("serviceMode");
            if (array2 != null) {
                final int len = array2.length();
                ret.serviceMode = new ArrayList<String>(len);
                for (int i = 0; i < len; ++i) {
                    if (!array2.isNull(i)) {
                        ret.serviceMode.add(array2.optString(i, null));
                    } else {
                        ret.serviceMode.add(i, null);
                    }
                }
            }

            // optJSONObject returns null for a missing or non-object dbEntity, and the nested
            // deserialize turns that, or an empty object, into a null dbEntity.
            ret.dbEntity = Api_DOCTOR_DoctorBasicEntity.deserialize(
                src.optJSONObject("dbEntity"));
            if (!src.isNull("selfIntroduction")) {
                ret.selfIntroduction = src.optString("selfIntroduction", null);
            }
            if (!src.isNull("educationalBackground")) {
                ret.educationalBackground = src.optString("educationalBackground", null);
            }
            if (!src.isNull("interests")) {
                ret.interests = src.optString("interests", null);
            }
            if (!src.isNull("workExperience")) {
                ret.workExperience = src.optString("workExperience", null);
            }
            if (!src.isNull("province")) {
                ret.province = src.optString("province", null);
            }
            if (!src.isNull("city")) {
                ret.city = src.optString("city", null);
            }
            if (!src.isNull("birthday")) {
                ret.birthday = src.optString("birthday", null);
            }
            // Each int and long below falls back to 0 when its key is missing or not numeric.
            ret.level = src.optInt("level");
            ret.integral = src.optInt("integral");
            ret.confLength = src.optLong("confLength");
            ret.newPatientCount = src.optLong("newPatientCount");
            ret.patientCount = src.optLong("patientCount");
            ret.doctorCount = src.optLong("doctorCount");
            ret.idCardStatus = src.optInt("idCardStatus");
            ret.status = src.optInt("status");
            ret.accountStatus = src.optInt("accountStatus");
            // inviteCode is read like the other strings and is left null when absent or JSON null.
            if (!src.isNull("inviteCode")) {
            	ret.inviteCode = src.optString("inviteCode", null);
            }
            ret.busy = src.optInt("busy");
            ret.charge = src.optInt("charge");
            ret.friendSet = src.optInt("friendSet");
            ret.telephoneConsultingSet=src.optInt("telephoneConsultingSet");
        }
        return ret;
    }

    /**
     * 把该类对象解析为JSONObject.
     */
    public JSONObject serialize() throws org.json.JSONException {
        JSONObject ret = new JSONObject();
        // The numeric keys are written unconditionally, so the output always carries silkBanner
        // and isContract, even when the input lacked them.
        ret.put("silkBanner", this.silkBanner);
        ret.put("isContract", this.isContract);
        if (this.headerImageUrl != null) {
            ret.put("headerImageUrl", this.headerImageUrl);
        }
        if (this.qrCode != null) {
            ret.put("qrCode", this.qrCode);
        }
        if (this.myService != null) {
            JSONArray arr = new JSONArray();
            for (String item : this.myService) {
                arr.put(item);
            }
            ret.put("myService", arr);
        }
        // Written like myService: every item, null or not, is put, so the JSON array matches the
        // list length.
        if(this.serviceMode != null){
        	  JSONArray arr = new JSONArray();
              for (String item : this.serviceMode) {
                  arr.put(item);
              }
              ret.put("serviceMode", arr);
        }
        // The nested record is serialized by its own class and placed as an object; a null
        // dbEntity leaves the key out entirely.
        if (this.dbEntity != null) {
            ret.put("dbEntity", this.dbEntity.serialize());
        }
        if (this.selfIntroduction != null) {
            ret.put("selfIntroduction", this.selfIntroduction);
        }
        if (this.educationalBackground != null) {
            ret.put("educationalBackground", this.educationalBackground);
        }
        if (this.interests != null) {
            ret.put("interests", this.interests);
        }
        if (this.workExperience != null) {
            ret.put("workExperience", this.workExperience);
        }
        if (this.province != null) {
            ret.put("province", this.province);
        }
        if (this.city != null) {
            ret.put("city", this.city);
        }
        if (this.birthday != null) {
            ret.put("birthday", this.birthday);
        }
        ret.put("level", this.level);
        ret.put("integral", this.integral);
        ret.put("confLength", this.confLength);
        ret.put("newPatientCount", this.newPatientCount);
        ret.put("patientCount", this.patientCount);
        ret.put("doctorCount", this.doctorCount);

        ret.put("idCardStatus", this.idCardStatus);
        ret.put("status", this.status);
        ret.put("accountStatus", this.accountStatus);
        // inviteCode is left out when null, while busy, charge, friendSet and
        // telephoneConsultingSet after it are always written.
        if (this.inviteCode != null) {
        	ret.put("inviteCode", this.inviteCode);
        }
        ret.put("busy", this.busy);
        ret.put("charge", this.charge);
        ret.put("friendSet", this.friendSet);
        ret.put("telephoneConsultingSet", this.telephoneConsultingSet);
        return ret;
    }
}
