/*
 * Maps one questionnaire delivery record to and from JSON: name, creator, status, score, filling
 * time, the person who filled it in, and create and modify times. deserialize copies each key into
 * its public field, and serialize writes the fields back under the same keys.
 * Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp builds its list from this type.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
* 问卷投放实体
*/
public class Api_TIMELINE_QuestionnaireDeliveredEntity {
    public long id;
    /** 问卷名*/
    public String name;
    /** 创建人Id*/
    public long createUserId;
    /** 创建人名字*/
    public String createUsername;
    /** 状态*/
    public int status;
    /** 分数*/
    public int scores;
    /** 填写时间*/
    public long fillingDate;
    /** 填写人Id*/
    public long fillingUserId;
    /** 填写人名字*/
    public String fillingUsername;
    /** 创建日期*/
    public long gmtCreate;
    /** 更新时间*/
    public long gmtModified;

    /**
     * Returns null for null or empty text. Otherwise parsing may throw JSONException.
     */
    public static Api_TIMELINE_QuestionnaireDeliveredEntity deserialize(String aString) throws JSONException {
        return aString != null && !aString.isEmpty() ? deserialize(new JSONObject(aString)) : null;
    }

    public static Api_TIMELINE_QuestionnaireDeliveredEntity deserialize(JSONObject aJSON) {
        // An empty object yields null rather than an entity with all default values.
        if (aJSON != null && aJSON.length() > 0) {
            Api_TIMELINE_QuestionnaireDeliveredEntity returning = new Api_TIMELINE_QuestionnaireDeliveredEntity();
            // Long and int fields fall back to 0 when missing, so a zero score or id cannot be
            // told from an absent one.
            returning.id = aJSON.optLong("id");
            if(!aJSON.isNull("name")){
                returning.name = aJSON.optString("name",null);
            }
            returning.createUserId = aJSON.optLong("createUserId");
            if(!aJSON.isNull("createUsername")){
                returning.createUsername = aJSON.optString("createUsername",null);
            }
            returning.status = aJSON.optInt("status");
            returning.scores = aJSON.optInt("scores");
            returning.fillingDate = aJSON.optLong("fillingDate");
            returning.fillingUserId = aJSON.optLong("fillingUserId");
            // fillingUsername stays null when its key is missing or holds JSON null.
            if(!aJSON.isNull("fillingUsername")){
                returning.fillingUsername = aJSON.optString("fillingUsername",null);
            }
            returning.gmtCreate = aJSON.optLong("gmtCreate");
            returning.gmtModified = aJSON.optLong("gmtModified");
            return returning;
        }
        return null;
    }

    /**
     * Strings are written only when non-null, and numbers are always written. For example, a
     * record read from {"id":3,"scores":80} serializes with those two values plus zeros for the
     * other numeric fields.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject returning = new JSONObject();
        returning.put("id",this.id);
        if(this.name!=null){
            returning.put("name",this.name);
        }
        returning.put("createUserId",this.createUserId);
        if(this.createUsername!=null){
            returning.put("createUsername",this.createUsername);
        }
        returning.put("status",this.status);
        returning.put("scores",this.scores);
        returning.put("fillingDate",this.fillingDate);
        returning.put("fillingUserId",this.fillingUserId);
        if(this.fillingUsername!=null){
            returning.put("fillingUsername",this.fillingUsername);
        }
        returning.put("gmtCreate",this.gmtCreate);
        returning.put("gmtModified",this.gmtModified);
        return returning;
    }

}
