/*
 * Describes a doctor profile: a nested basic user record, location and hospital text, three string
 * lists, and numeric status fields, mapped to and from JSON with matching key names.
 * deserialize(String) parses the text and hands it to deserialize(JSONObject). That method passes
 * the nested userInfoEntity to Api_FRIEND_BaseUserInfoEntity.deserialize and copies every other
 * field itself, and serialize mirrors this by calling the nested entity's serialize. Strings and
 * lists are left out on output when null and stay null on input when absent, while int and long
 * fields are always written and default to 0.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 医生信息
 * 
 *
 */
public class Api_FRIEND_DoctorInfoEntity
{

    public Api_FRIEND_DoctorInfoEntity()
    {
    }

    /**
     * 基础信息
     */
    public Api_FRIEND_BaseUserInfoEntity userInfoEntity;

    /**
     * 省份信息
     */
    public String province;

    /**
     * 城市信息
     */
    public String city;

    public String hospital;

    public String room;

    /**
     * 职称
     */
    public String title;

    /**
     * Filled from a JSON array of strings. A JSON null entry is kept as a null element at the same
     * index, so positions match the source array.
     */
    public java.util.List<String> cancer;

    /**
     * 个人服务
     */
    public java.util.List<String> myService;

    /**
     * 服务模式
     */
    public java.util.List<String> serviceMode;

    /**
     * 个人二维码
     */
    public String qrCode;

    /**
     * 二维码url
     */
    public String qrcodeUrl;

    /**
     * 医院等级
     */
    public int level;

    /**
     * 自我介绍
     */
    public String selfIntroduction;

    /**
     * 教育背景
     */
    public String educationalBackground;

    /**
     * 兴趣爱好
     */
    public String interests;

    /**
     * 工作经历
     */
    public String workExperience;

    /**
     * 邀请码
     */
    public String inviteCode;

    /**
     * 邀请人
     */
    public long recommendUser;

    /**
     * 功能激活
     */
    public String features;

    /**
     * Stays 0 when createTime is absent, as does modifiedTime.
     */
    public long createTime;

    public long modifiedTime;

    /**
     * 状态
     */
    public int status;

    /**
     * 证件认证信息状态
     */
    public int idCardStatus;

    public int virtualFlag;

    /**
     * Null or empty text gives null. Text that is not a JSON object makes the JSONObject
     * constructor throw JSONException.
     */
    public static Api_FRIEND_DoctorInfoEntity deserialize(String json) throws JSONException
    {
        if(json == null || json.isEmpty())
            return null;
        JSONObject jb = new JSONObject(json);
        return deserialize(jb);
    }

    public static Api_FRIEND_DoctorInfoEntity deserialize(JSONObject jb)
    {
        // An empty object {} yields null rather than an instance.
        if(jb == null || jb.length() <= 0)
            return null;
        Api_FRIEND_DoctorInfoEntity jo = new Api_FRIEND_DoctorInfoEntity();
        // optJSONObject returns null when the key is missing or not an object. Together with the
        // length check, an empty {} leaves userInfoEntity null, the same result the nested
        // deserialize would give.
        JSONObject userInfoEntity_jb = jb.optJSONObject("userInfoEntity");
        if(userInfoEntity_jb != null && userInfoEntity_jb.length()>0)
        {
            jo.userInfoEntity = Api_FRIEND_BaseUserInfoEntity.deserialize(userInfoEntity_jb);
        } // end of finish set userInfoEntity
        // isNull covers both a missing key and JSON null. Non-string values are turned into text
        // by optString.
        if(!jb.isNull("province")){
            jo.province  = jb.optString("province",null);
        } // end of province
        if(!jb.isNull("city")){
            jo.city  = jb.optString("city",null);
        } // end of city
        if(!jb.isNull("hospital")){
            jo.hospital  = jb.optString("hospital",null);
        } // end of hospital
        if(!jb.isNull("room")){
            jo.room  = jb.optString("room",null);
        } // end of room
        if(!jb.isNull("title")){
            jo.title  = jb.optString("title",null);
        } // end of title

        // A missing or non-array cancer value leaves the list null, while an empty array gives an
        // empty list.
        JSONArray cancer_array = jb.optJSONArray("cancer");
        if(cancer_array != null)
        {
            int jsize = cancer_array.length();
            // Every pass of the loop adds exactly one element, so the final size always equals the
            // source array length.
            jo.cancer  = new ArrayList<String>(jsize);
            for(int i=0;i<jsize;i++)
            {
                // Non-null entries of any JSON type become text through optString, so 5 becomes
                // "5".
                if(!cancer_array.isNull(i)){
                    jo.cancer.add(cancer_array.optString(i,null));
                }
                else{
                    // Each earlier pass added one element, so the list size equals i here and
                    // add(i, null) appends. For example, ["a",null,"b"] yields [a, null, b] with
                    // the null kept in the middle.
                    jo.cancer.add(i, null) ;
                }
            }
        } // end of set cancer

        // Same index-preserving copy as for cancer, applied to myService.
        JSONArray myService_array = jb.optJSONArray("myService");
        if(myService_array != null)
        {
            int jsize = myService_array.length();
            jo.myService  = new ArrayList<String>(jsize);
            for(int i=0;i<jsize;i++)
            {
                if(!myService_array.isNull(i)){
                    jo.myService.add(myService_array.optString(i,null));
                }
                else{
                    jo.myService.add(i, null) ;
                }
            }
        } // end of set myService

        // Same index-preserving copy, applied to serviceMode.
        JSONArray serviceMode_array = jb.optJSONArray("serviceMode");
        if(serviceMode_array != null)
        {
            int jsize = serviceMode_array.length();
            jo.serviceMode  = new ArrayList<String>(jsize);
            for(int i=0;i<jsize;i++)
            {
                if(!serviceMode_array.isNull(i)){
                    jo.serviceMode.add(serviceMode_array.optString(i,null));
                }
                else{
                    jo.serviceMode.add(i, null) ;
                }
            }
        } // end of set serviceMode
        if(!jb.isNull("qrCode")){
            jo.qrCode  = jb.optString("qrCode",null);
        } // end of qrCode
        if(!jb.isNull("qrcodeUrl")){
            jo.qrcodeUrl  = jb.optString("qrcodeUrl",null);
        } // end of qrcodeUrl

        // level defaults to 0 when absent.
        jo.level = jb.optInt("level");
        if(!jb.isNull("selfIntroduction")){
            jo.selfIntroduction  = jb.optString("selfIntroduction",null);
        } // end of selfIntroduction
        if(!jb.isNull("educationalBackground")){
            jo.educationalBackground  = jb.optString("educationalBackground",null);
        } // end of educationalBackground
        if(!jb.isNull("interests")){
            jo.interests  = jb.optString("interests",null);
        } // end of interests
        if(!jb.isNull("workExperience")){
            jo.workExperience  = jb.optString("workExperience",null);
        } // end of workExperience
        if(!jb.isNull("inviteCode")){
            jo.inviteCode  = jb.optString("inviteCode",null);
        } // end of inviteCode

        // recommendUser defaults to 0 when absent.
        jo.recommendUser = jb.optLong("recommendUser");
        if(!jb.isNull("features")){
            jo.features  = jb.optString("features",null);
        } // end of features

        jo.createTime = jb.optLong("createTime");

        jo.modifiedTime = jb.optLong("modifiedTime");

        // status, idCardStatus and virtualFlag each default to 0 when absent.
        jo.status = jb.optInt("status");

        jo.idCardStatus = jb.optInt("idCardStatus");

        jo.virtualFlag = jb.optInt("virtualFlag");
        return jo;
    }// end method

    public JSONObject serialize() throws JSONException
    {
        JSONObject jo = new JSONObject() ;
        // The nested entity is written as its own object. Its serialize always emits numeric keys,
        // so it is never empty and reads back as non-null.
        if(this.userInfoEntity != null)
        {
            JSONObject userInfoEntity_jb = this.userInfoEntity.serialize();
            jo.put("userInfoEntity",userInfoEntity_jb);
        } // end of this.userInfoEntity != null
        if(this.province != null){
            jo.put("province",this.province);
        } // end of this.province != null
        if(this.city != null){
            jo.put("city",this.city);
        } // end of this.city != null
        if(this.hospital != null){
            jo.put("hospital",this.hospital);
        } // end of this.hospital != null
        if(this.room != null){
            jo.put("room",this.room);
        } // end of this.room != null
        if(this.title != null){
            jo.put("title",this.title);
        } // end of this.title != null
        // Every element is put as it is, with no null filter like the one the entity lists in the
        // wrapper classes use. A null element read in by deserialize is therefore passed straight
        // to JSONArray.put, and the same holds for myService and serviceMode below.
        if(this.cancer != null){
            JSONArray cancer_array = new JSONArray();
            for(String cancer_ele : this.cancer){
                cancer_array.put(cancer_ele);
            }
            jo.put("cancer",cancer_array);
        } // end of this.cancer != null
        if(this.myService != null){
            JSONArray myService_array = new JSONArray();
            for(String myService_ele : this.myService){
                myService_array.put(myService_ele);
            }
            jo.put("myService",myService_array);
        } // end of this.myService != null
        if(this.serviceMode != null){
            JSONArray serviceMode_array = new JSONArray();
            for(String serviceMode_ele : this.serviceMode){
                serviceMode_array.put(serviceMode_ele);
            }
            jo.put("serviceMode",serviceMode_array);
        } // end of this.serviceMode != null
        if(this.qrCode != null){
            jo.put("qrCode",this.qrCode);
        } // end of this.qrCode != null
        if(this.qrcodeUrl != null){
            jo.put("qrcodeUrl",this.qrcodeUrl);
        } // end of this.qrcodeUrl != null
        // Numeric fields are written even when 0, so after a round trip an absent field cannot be
        // told apart from an explicit 0.
        jo.put("level",this.level);
        if(this.selfIntroduction != null){
            jo.put("selfIntroduction",this.selfIntroduction);
        } // end of this.selfIntroduction != null
        if(this.educationalBackground != null){
            jo.put("educationalBackground",this.educationalBackground);
        } // end of this.educationalBackground != null
        if(this.interests != null){
            jo.put("interests",this.interests);
        } // end of this.interests != null
        if(this.workExperience != null){
            jo.put("workExperience",this.workExperience);
        } // end of this.workExperience != null
        if(this.inviteCode != null){
            jo.put("inviteCode",this.inviteCode);
        } // end of this.inviteCode != null
        jo.put("recommendUser",this.recommendUser);
        if(this.features != null){
            jo.put("features",this.features);
        } // end of this.features != null
        jo.put("createTime",this.createTime);
        jo.put("modifiedTime",this.modifiedTime);
        jo.put("status",this.status);
        jo.put("idCardStatus",this.idCardStatus);
        jo.put("virtualFlag",this.virtualFlag);
        return jo;
    } //end of serialize

}
