/*
 * Maps a session query of seven numeric fields to and from JSON: session id, session type, doctor
 * id, pointTime, current page, page size and status. Because every field is a primitive, serialize
 * writes all seven keys every time. deserialize(JSONObject) turns each missing or non-numeric key
 * into 0 and returns null for a null or empty object. As a result, an input of {"status": 2}
 * serializes back with the other six keys present as 0.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_SESSION_SessionQuery {

    public long sessionId;

    public int sessionType;

    public long doctorId;

    public long pointTime;

    public int currentPage;

    public int pageSize;

    public int status;

    /**
     * Returns null for null or empty text and throws JSONException when the text is not a JSON
     * object.
     */
    public static Api_SESSION_SessionQuery deserialize(String jsonString) throws JSONException {

        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }

        return deserialize(new JSONObject(jsonString));
    }

    public static Api_SESSION_SessionQuery deserialize(JSONObject json) {
        Api_SESSION_SessionQuery result = null;

        // Ids and pointTime are read with optLong and the rest with optInt, so an int field given
        // a value beyond int range does not keep that value.
        if (json != null && json.length() > 0) {
            result = new Api_SESSION_SessionQuery();
            
            // sessionId
            result.sessionId = json.optLong("sessionId");
            
            // sessionType
            result.sessionType = json.optInt("sessionType");
            
            // doctorId
            result.doctorId = json.optLong("doctorId");
            
            // pointTime
            result.pointTime = json.optLong("pointTime");
            
            // currentPage
            result.currentPage = json.optInt("currentPage");
            
            // pageSize
            result.pageSize = json.optInt("pageSize");
            
            // status
            result.status = json.optInt("status");
        }

        return result;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject result = new JSONObject();

        // sessionId
        result.put("sessionId", this.sessionId);
        
        // sessionType
        result.put("sessionType", this.sessionType);
        
        // doctorId
        result.put("doctorId", this.doctorId);
        
        // pointTime
        result.put("pointTime", this.pointTime);
        
        // currentPage
        result.put("currentPage", this.currentPage);
        
        // pageSize
        result.put("pageSize", this.pageSize);
        
        // status
        result.put("status", this.status);

        return result;
    }
}
