/*
 * Maps a full questionnaire record to and from JSON: the fields of a delivery record plus the
 * template id and the question and answer text. deserialize copies each key into its public field,
 * and serialize writes the fields back under the same names, so a parsed record can be re-sent
 * unchanged apart from defaulted numbers.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
* 问卷实体
*/
public class Api_TIMELINE_QuestionnaireEntity {
    public long id;
    /** 问卷名*/
    public String name;
    /** 问卷模板ID*/
    public long templateId;
    /** 创建人Id*/
    public long createUserId;
    /** 创建人名字*/
    public String createUsername;
    /** 问题*/
    public String questions;
    /** 答案*/
    public String answers;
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
     * Null or empty text returns null. Any other text must be a valid JSON object, or
     * JSONException is thrown.
     */
    public static Api_TIMELINE_QuestionnaireEntity deserialize(String aString) throws JSONException {
        return aString != null && !aString.isEmpty() ? deserialize(new JSONObject(aString)) : null;
    }

    public static Api_TIMELINE_QuestionnaireEntity deserialize(JSONObject aJSON) {
        // Returns null for null or {}. Otherwise it builds a fully populated entity.
        if (aJSON != null && aJSON.length() > 0) {
            Api_TIMELINE_QuestionnaireEntity returning = new Api_TIMELINE_QuestionnaireEntity();
            returning.id = aJSON.optLong("id");
            if(!aJSON.isNull("name")){
                returning.name = aJSON.optString("name",null);
            }
            // templateId and the other ids default to 0 when absent.
            returning.templateId = aJSON.optLong("templateId");
            returning.createUserId = aJSON.optLong("createUserId");
            if(!aJSON.isNull("createUsername")){
                returning.createUsername = aJSON.optString("createUsername",null);
            }
            // questions and answers are kept as plain strings, and any structure inside them is
            // not parsed here.
            if(!aJSON.isNull("questions")){
                returning.questions = aJSON.optString("questions",null);
            }
            if(!aJSON.isNull("answers")){
                returning.answers = aJSON.optString("answers",null);
            }
            // status and scores are ints that read as 0 when missing or not numeric.
            returning.status = aJSON.optInt("status");
            returning.scores = aJSON.optInt("scores");
            returning.fillingDate = aJSON.optLong("fillingDate");
            returning.fillingUserId = aJSON.optLong("fillingUserId");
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
     * Each string key is written only when non-null, while all numeric keys are always written, so
     * fields that were absent on input come out as 0.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject returning = new JSONObject();
        returning.put("id",this.id);
        if(this.name!=null){
            returning.put("name",this.name);
        }
        returning.put("templateId",this.templateId);
        returning.put("createUserId",this.createUserId);
        if(this.createUsername!=null){
            returning.put("createUsername",this.createUsername);
        }
        if(this.questions!=null){
            returning.put("questions",this.questions);
        }
        if(this.answers!=null){
            returning.put("answers",this.answers);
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
