/*
 * Maps a message page request of four scalar values to and from JSON: session id, talkDate, page
 * size and current page. deserialize(JSONObject) reads each key with optLong or optInt, so a
 * missing or non-numeric value becomes 0, and it returns null for a null or empty object.
 * serialize writes all four keys back, so absent input keys reappear as 0.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_SESSION_SessionMessagePage {

    public long sessionId;

    public long talkDate;

    public int pageSize;

    public int currentPage;

    /**
     * Throws JSONException when non-empty text does not parse as a JSON object.
     */
    public static Api_SESSION_SessionMessagePage deserialize(String jsonString) throws JSONException {

        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }

        return deserialize(new JSONObject(jsonString));
    }

    public static Api_SESSION_SessionMessagePage deserialize(JSONObject json) {
        Api_SESSION_SessionMessagePage result = null;

        // After parsing, 0 cannot be told apart from a missing key, because the opt getters return
        // 0 in both cases.
        if (json != null && json.length() > 0) {
            result = new Api_SESSION_SessionMessagePage();
            
            // sessionId
            result.sessionId = json.optLong("sessionId");
            
            // talkDate
            result.talkDate = json.optLong("talkDate");
            
            // pageSize
            result.pageSize = json.optInt("pageSize");
            
            // currentPage
            result.currentPage = json.optInt("currentPage");
        }

        return result;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject result = new JSONObject();

        // sessionId
        result.put("sessionId", this.sessionId);
        
        // talkDate
        result.put("talkDate", this.talkDate);
        
        // pageSize
        result.put("pageSize", this.pageSize);
        
        // currentPage
        result.put("currentPage", this.currentPage);

        return result;
    }
}
