/*
 * Holds one user's basic profile and maps it field by field to and from a flat JSON object with
 * the same key names. The string overload parses the text and passes it to the JSONObject
 * overload, and serialize writes the fields back in the same order. Numeric fields are always
 * written and read as 0 when absent. String fields are written only when non-null and stay null
 * when absent or JSON null, so a serialize-deserialize round trip keeps nulls as nulls.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基本用户信息
 * 
 *
 */
public class Api_FRIEND_BaseUserInfoEntity
{

    public Api_FRIEND_BaseUserInfoEntity()
    {
    }

    public long id;

    public String name;

    public String cellPhone;

    public String nick;

    public String birthday;

    public int gender;

    /**
     * 头像文件url
     */
    public String headImg;

    /**
     * 用户类型
     */
    public int type;

    public String addr;

    public String email;

    public long createTime;

    public long modifiedTime;

    /**
     * 功能标记
     */
    public String features;

    /**
     * 声音设置
     */
    public int sound;

    /**
     * 震动设置
     */
    public int vibration;

    /**
     * 关联的pnId
     */
    public long relatedPnId;

    /**
     * 是否开通收费模式
     */
    public int isCharge;

    /**
     * 是否忙碌模式
     */
    public int isBusy;

    /**
     * Null or empty text gives null. Malformed text makes the JSONObject constructor throw
     * JSONException.
     */
    public static Api_FRIEND_BaseUserInfoEntity deserialize(String json) throws JSONException
    {
        if(json == null || json.isEmpty())
            return null;
        JSONObject jb = new JSONObject(json);
        return deserialize(jb);
    }

    public static Api_FRIEND_BaseUserInfoEntity deserialize(JSONObject jb)
    {
        // An empty object {} yields null rather than an all-default instance.
        // Api_FRIEND_DoctorInfoEntity.deserialize also checks length before calling here.
        if(jb == null || jb.length() <= 0)
            return null;
        Api_FRIEND_BaseUserInfoEntity jo = new Api_FRIEND_BaseUserInfoEntity();

        // optLong returns 0 for a missing key, so an absent id cannot be told apart from id 0.
        jo.id = jb.optLong("id");
        // isNull is true for both a missing key and JSON null, and either case leaves name null. A
        // non-string value such as 123 is turned into the text "123" by optString.
        if(!jb.isNull("name")){
            jo.name  = jb.optString("name",null);
        } // end of name
        if(!jb.isNull("cellPhone")){
            jo.cellPhone  = jb.optString("cellPhone",null);
        } // end of cellPhone
        if(!jb.isNull("nick")){
            jo.nick  = jb.optString("nick",null);
        } // end of nick
        if(!jb.isNull("birthday")){
            jo.birthday  = jb.optString("birthday",null);
        } // end of birthday

        // optInt returns 0 when gender is absent. The same holds for type, sound, vibration,
        // isCharge and isBusy below.
        jo.gender = jb.optInt("gender");
        if(!jb.isNull("headImg")){
            jo.headImg  = jb.optString("headImg",null);
        } // end of headImg

        jo.type = jb.optInt("type");
        if(!jb.isNull("addr")){
            jo.addr  = jb.optString("addr",null);
        } // end of addr
        if(!jb.isNull("email")){
            jo.email  = jb.optString("email",null);
        } // end of email

        // Both timestamps and relatedPnId default to 0 when missing.
        jo.createTime = jb.optLong("createTime");

        jo.modifiedTime = jb.optLong("modifiedTime");
        if(!jb.isNull("features")){
            jo.features  = jb.optString("features",null);
        } // end of features

        jo.sound = jb.optInt("sound");

        jo.vibration = jb.optInt("vibration");

        jo.relatedPnId = jb.optLong("relatedPnId");

        jo.isCharge = jb.optInt("isCharge");

        jo.isBusy = jb.optInt("isBusy");
        return jo;
    }// end method

    public JSONObject serialize() throws JSONException
    {
        JSONObject jo = new JSONObject() ;
        // Primitive fields are put unconditionally, so the output always holds id, gender, type,
        // createTime, modifiedTime, sound, vibration, relatedPnId, isCharge and isBusy, even when
        // they are zero. As a result the serialized object is never empty.
        jo.put("id",this.id);
        // String fields are left out when null rather than written as JSON null. deserialize
        // treats a missing key and a JSON null the same way.
        if(this.name != null){
            jo.put("name",this.name);
        } // end of this.name != null
        if(this.cellPhone != null){
            jo.put("cellPhone",this.cellPhone);
        } // end of this.cellPhone != null
        if(this.nick != null){
            jo.put("nick",this.nick);
        } // end of this.nick != null
        if(this.birthday != null){
            jo.put("birthday",this.birthday);
        } // end of this.birthday != null
        jo.put("gender",this.gender);
        if(this.headImg != null){
            jo.put("headImg",this.headImg);
        } // end of this.headImg != null
        jo.put("type",this.type);
        if(this.addr != null){
            jo.put("addr",this.addr);
        } // end of this.addr != null
        if(this.email != null){
            jo.put("email",this.email);
        } // end of this.email != null
        jo.put("createTime",this.createTime);
        jo.put("modifiedTime",this.modifiedTime);
        if(this.features != null){
            jo.put("features",this.features);
        } // end of this.features != null
        jo.put("sound",this.sound);
        jo.put("vibration",this.vibration);
        jo.put("relatedPnId",this.relatedPnId);
        jo.put("isCharge",this.isCharge);
        jo.put("isBusy",this.isBusy);
        return jo;
    } //end of serialize

}
