/*
 * Holds one answered question moved to and from JSON: numeric flags, the question text, and three
 * lists of key/value pairs for answers, attached text and attached images. The String deserialize
 * parses the text and passes the result to the JSONObject deserialize. That method fills the
 * scalar fields, then builds each list by passing every non-empty element object to
 * Api_TIMELINE_KeyValueEntity.deserialize. serialize writes the same keys back and calls serialize
 * on each non-null list item.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
* 答案实体
*/
public class Api_TIMELINE_AnswerBodyEntity {
    /** 标记*/
    public int type;
    public int choiceInputType;
    /** 题目*/
    public String question;
    /** 答案列表*/
    public List<Api_TIMELINE_KeyValueEntity> answer;
    /** 排序号*/
    public long seqId;
    /** 附件文本键值集合*/
    public List<Api_TIMELINE_KeyValueEntity> attchTextMapEntity;
    /** 附件图片键值集合*/
    public List<Api_TIMELINE_KeyValueEntity> attchImageMapEntity;

    /**
     * Returns null for a null or empty string without parsing. Malformed text makes the JSONObject
     * constructor throw JSONException, and the text "{}" still yields null from the overload
     * below.
     */
    public static Api_TIMELINE_AnswerBodyEntity deserialize(String aString) throws JSONException {
        return aString != null && !aString.isEmpty() ? deserialize(new JSONObject(aString)) : null;
    }

    public static Api_TIMELINE_AnswerBodyEntity deserialize(JSONObject aJSON) {
        // An empty object is treated like null, so callers must handle a null result even when the
        // JSON is valid.
        if (aJSON != null && aJSON.length() > 0) {
            Api_TIMELINE_AnswerBodyEntity returning = new Api_TIMELINE_AnswerBodyEntity();
            // A missing or non-numeric key reads as 0 through optLong and optInt, so a real 0
            // cannot be told apart from an absent value.
            returning.seqId = aJSON.optLong("seqId");
            returning.type = aJSON.optInt("type");
            returning.choiceInputType = aJSON.optInt("choiceInputType");
            // The isNull guard covers both a missing key and an explicit JSON null, and leaves
            // question null in either case.
            if(!aJSON.isNull("question")){
                returning.question = aJSON.optString("question",null);
            }
            JSONArray array;
            array = aJSON.optJSONArray("answer");
            // A missing or non-array value leaves the list null rather than empty. serialize then
            // omits the key, so null and [] stay distinct across a round trip.
            if (array!=null) {
                int _N = array.length();
                returning.answer = new ArrayList<Api_TIMELINE_KeyValueEntity>(_N);
                JSONObject buffer;
                for (int _i = 0;_i < _N;_i++) {
                    buffer = array.optJSONObject(_i);
                    // Elements that are not objects, or are {}, are skipped, so the list can be
                    // shorter than the array: [{"key":"a"},{},5] yields one entry.
                    if (buffer!=null && buffer.length() > 0) {
                        returning.answer.add(Api_TIMELINE_KeyValueEntity.deserialize(buffer));
                    }
                }
            }
            array = aJSON.optJSONArray("attchTextMapEntity");
            if (array!=null) {
                int _N = array.length();
                returning.attchTextMapEntity = new ArrayList<Api_TIMELINE_KeyValueEntity>(_N);
                JSONObject buffer;
                for (int _i = 0;_i < _N;_i++) {
                    buffer = array.optJSONObject(_i);
                    if (buffer!=null && buffer.length() > 0) {
                        returning.attchTextMapEntity.add(Api_TIMELINE_KeyValueEntity.deserialize(buffer));
                    }
                }
            }
            array = aJSON.optJSONArray("attchImageMapEntity");
            if (array!=null) {
                int _N = array.length();
                returning.attchImageMapEntity = new ArrayList<Api_TIMELINE_KeyValueEntity>(_N);
                JSONObject buffer;
                for (int _i = 0;_i < _N;_i++) {
                    buffer = array.optJSONObject(_i);
                    if (buffer!=null && buffer.length() > 0) {
                        returning.attchImageMapEntity.add(Api_TIMELINE_KeyValueEntity.deserialize(buffer));
                    }
                }
            }
            return returning;
        }
        return null;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject returning = new JSONObject();
        returning.put("seqId",this.seqId);
        returning.put("type",this.type);
        returning.put("choiceInputType",this.choiceInputType);
        // Null strings and lists are left out instead of being written as JSON null.
        if(this.question!=null){
            returning.put("question",this.question);
        }
        if (this.answer!=null) {
            JSONArray arr = new JSONArray();
            for (Api_TIMELINE_KeyValueEntity item : this.answer) {
                // Null items are dropped. An item whose key and value are both null serializes to
                // {}, which deserialize later discards.
                if (item!=null) {
                    arr.put(item.serialize());
                }
            }
            returning.put("answer",arr);
        }
        if (this.attchTextMapEntity!=null) {
            JSONArray arr = new JSONArray();
            for (Api_TIMELINE_KeyValueEntity item : this.attchTextMapEntity) {
                if (item!=null) {
                    arr.put(item.serialize());
                }
            }
            returning.put("attchTextMapEntity",arr);
        }
        if (this.attchImageMapEntity!=null) {
            JSONArray arr = new JSONArray();
            for (Api_TIMELINE_KeyValueEntity item : this.attchImageMapEntity) {
                if (item!=null) {
                    arr.put(item.serialize());
                }
            }
            returning.put("attchImageMapEntity",arr);
        }
        return returning;
    }

}
