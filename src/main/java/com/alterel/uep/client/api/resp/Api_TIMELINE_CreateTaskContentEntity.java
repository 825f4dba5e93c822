/*
 * Carries one task content item, made of numeric flags and ids plus the key, value and features
 * strings, to and from JSON. deserialize reads each field by name, and serialize writes the fields
 * back under the same names. Api_TIMELINE_CreateTaskPlanDetail uses this type for the items in its
 * content list.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
* 任务内容实体
*/
public class Api_TIMELINE_CreateTaskContentEntity {
    /** 问题类型*/
    public int questionType;
    /** 是否发送模板信息*/
    public int isSendToUser;
    /** 备注*/
    public String key;
    /** 内容*/
    public String value;
    /** 是否发送模版消息*/
    public int isJoinPush;
    /** 模板ID*/
    public long templateId;
    public int seqId;
    /** 是否同步时间线*/
    public int isSyncTimeline;
    /** 测评报告信息*/
    public String features;
    /** 内容类型*/
    public int contentType;

    /**
     * Null or empty text returns null. Any other text is parsed first, so malformed JSON throws
     * JSONException here.
     */
    public static Api_TIMELINE_CreateTaskContentEntity deserialize(String aString) throws JSONException {
        return aString != null && !aString.isEmpty() ? deserialize(new JSONObject(aString)) : null;
    }

    /**
     * Returns null for null or {} input. Otherwise every field is set, and numeric fields fall
     * back to 0 when their key is absent.
     */
    public static Api_TIMELINE_CreateTaskContentEntity deserialize(JSONObject aJSON) {
        if (aJSON != null && aJSON.length() > 0) {
            Api_TIMELINE_CreateTaskContentEntity returning = new Api_TIMELINE_CreateTaskContentEntity();
            returning.seqId = aJSON.optInt("seqId");
            returning.isSyncTimeline = aJSON.optInt("isSyncTimeline");
            // templateId is read as a long, while seqId and the flags are read as ints.
            returning.templateId = aJSON.optLong("templateId");
            returning.isJoinPush = aJSON.optInt("isJoinPush");
            returning.contentType = aJSON.optInt("contentType");
            returning.questionType = aJSON.optInt("questionType");
            returning.isSendToUser = aJSON.optInt("isSendToUser");
            // Each string stays null when its key is missing or holds JSON null.
            if(!aJSON.isNull("key")){
                returning.key = aJSON.optString("key",null);
            }
            if(!aJSON.isNull("value")){
                returning.value = aJSON.optString("value",null);
            }
            if(!aJSON.isNull("features")){
                returning.features = aJSON.optString("features",null);
            }
            return returning;
        }
        return null;
    }

    /**
     * Numeric fields are always written, so a field that was absent on input comes out as 0.
     * Strings are written only when they are non-null.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject returning = new JSONObject();
        returning.put("seqId",this.seqId);
        returning.put("isSyncTimeline",this.isSyncTimeline);
        returning.put("templateId",this.templateId);
        returning.put("isJoinPush",this.isJoinPush);
        returning.put("contentType",this.contentType);
        returning.put("questionType",this.questionType);
        returning.put("isSendToUser",this.isSendToUser);
        if(this.key!=null){
            returning.put("key",this.key);
        }
        if(this.value!=null){
            returning.put("value",this.value);
        }
        if(this.features!=null){
            returning.put("features",this.features);
        }
        return returning;
    }

}
