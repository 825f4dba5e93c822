/*
 * Maps one main task plan record to and from JSON: ids, creator and related-user names, status,
 * plan count, and create and modify timestamps. deserialize reads each key into the matching
 * public field, and serialize writes the fields back under the same names.
 * Api_TIMELINE_MainTaskPlanEntity_ArrayResp builds each element of its list with this type.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
* 主任务计划实体
*/
public class Api_TIMELINE_MainTaskPlanEntity {
    public long id;
    /** 计划名*/
    public String planName;
    /** 创建人Id*/
    public long createUserId;
    /** 创建人名字*/
    public String createUsername;
    /** 相关人*/
    public long relatedUserId;
    /** 相关人名字*/
    public String relatedUsername;
    /** 计划状态*/
    public int status;
    /** 任务数量*/
    public int planNumbers;
    /** 创建时间*/
    public long gmtCreate;
    /** 更新时间*/
    public long gmtModified;

    /**
     * Null or empty text returns null. Any other text must parse as a JSON object, or
     * JSONException is thrown.
     */
    public static Api_TIMELINE_MainTaskPlanEntity deserialize(String aString) throws JSONException {
        return aString != null && !aString.isEmpty() ? deserialize(new JSONObject(aString)) : null;
    }

    public static Api_TIMELINE_MainTaskPlanEntity deserialize(JSONObject aJSON) {
        // Returns null for null or {}. Otherwise all fields are set, and longs and ints become 0
        // when absent.
        if (aJSON != null && aJSON.length() > 0) {
            Api_TIMELINE_MainTaskPlanEntity returning = new Api_TIMELINE_MainTaskPlanEntity();
            returning.id = aJSON.optLong("id");
            // Name strings stay null, rather than empty, when they are missing or JSON null.
            if(!aJSON.isNull("planName")){
                returning.planName = aJSON.optString("planName",null);
            }
            returning.createUserId = aJSON.optLong("createUserId");
            if(!aJSON.isNull("createUsername")){
                returning.createUsername = aJSON.optString("createUsername",null);
            }
            returning.relatedUserId = aJSON.optLong("relatedUserId");
            if(!aJSON.isNull("relatedUsername")){
                returning.relatedUsername = aJSON.optString("relatedUsername",null);
            }
            returning.status = aJSON.optInt("status");
            returning.planNumbers = aJSON.optInt("planNumbers");
            // Both timestamps are copied as longs exactly as given, with no unit conversion.
            returning.gmtCreate = aJSON.optLong("gmtCreate");
            returning.gmtModified = aJSON.optLong("gmtModified");
            return returning;
        }
        return null;
    }

    /**
     * Numeric fields are always written, so an object parsed from {"id":5} serializes with status,
     * planNumbers and both timestamps as 0 and with no name keys.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject returning = new JSONObject();
        returning.put("id",this.id);
        if(this.planName!=null){
            returning.put("planName",this.planName);
        }
        returning.put("createUserId",this.createUserId);
        if(this.createUsername!=null){
            returning.put("createUsername",this.createUsername);
        }
        returning.put("relatedUserId",this.relatedUserId);
        if(this.relatedUsername!=null){
            returning.put("relatedUsername",this.relatedUsername);
        }
        returning.put("status",this.status);
        returning.put("planNumbers",this.planNumbers);
        returning.put("gmtCreate",this.gmtCreate);
        returning.put("gmtModified",this.gmtModified);
        return returning;
    }

}
