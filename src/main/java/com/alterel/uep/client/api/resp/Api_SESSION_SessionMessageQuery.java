/*
 * Maps a message query to and from JSON: session id, an int type code, page size and current page.
 * The structure matches the other scalar-only classes. deserialize(JSONObject) returns null for
 * null or {} and reads each key with opt getters that default to 0. serialize unconditionally
 * writes all four keys.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_SESSION_SessionMessageQuery {

    public long sessionId;

    public int type;

    public int pageSize;

    public int currentPage;

    /**
     * Returns null for null or empty text and throws JSONException for text that is not a JSON
     * object.
     */
    public static Api_SESSION_SessionMessageQuery deserialize(String jsonString) throws JSONException {

        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }

        return deserialize(new JSONObject(jsonString));
    }

    public static Api_SESSION_SessionMessageQuery deserialize(JSONObject json) {
        Api_SESSION_SessionMessageQuery result = null;

        // A value such as "pageSize": "abc" silently becomes 0 instead of failing.
        if (json != null && json.length() > 0) {
            result = new Api_SESSION_SessionMessageQuery();
            
            // sessionId
            result.sessionId = json.optLong("sessionId");
            
            // type
            result.type = json.optInt("type");
            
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
        
        // type
        result.put("type", this.type);
        
        // pageSize
        result.put("pageSize", this.pageSize);
        
        // currentPage
        result.put("currentPage", this.currentPage);

        return result;
    }
}
