/*
 * Maps a keyword-based paging query to and from JSON: session id, an int type, an optional keyWord
 * string, current page and page size. deserialize(JSONObject) returns null for null or {} and
 * otherwise fills the numbers with 0 defaults. It sets keyWord only when the key is present and
 * not JSON null. serialize writes the four numbers every time and includes keyWord only when it is
 * non-null.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_SESSION_SessionPagingQuery {

    public long sessionId;

    public int type;

    public String keyWord;

    public int currentPage;

    public int pageSize;

    /**
     * Empty or null text gives null; malformed text throws JSONException from the JSONObject
     * constructor.
     */
    public static Api_SESSION_SessionPagingQuery deserialize(String jsonString) throws JSONException {

        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }

        return deserialize(new JSONObject(jsonString));
    }

    public static Api_SESSION_SessionPagingQuery deserialize(JSONObject json) {
        Api_SESSION_SessionPagingQuery result = null;

        if (json != null && json.length() > 0) {
            result = new Api_SESSION_SessionPagingQuery();
            
            // sessionId
            result.sessionId = json.optLong("sessionId");
            
            // type
            result.type = json.optInt("type");
            
            // keyWord
            if (!json.isNull("keyWord")) {
                // Both a missing key and "keyWord": null leave the field null, and a numeric value
                // is kept in its string form.
                result.keyWord = json.optString("keyWord", null);
            }
            
            // currentPage
            result.currentPage = json.optInt("currentPage");
            
            // pageSize
            result.pageSize = json.optInt("pageSize");
        }

        return result;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject result = new JSONObject();

        // sessionId
        result.put("sessionId", this.sessionId);
        
        // type
        result.put("type", this.type);
        
        // keyWord
        if (this.keyWord != null) {
            // Omitting a null keyword means {"keyWord": null} round-trips to an object with no
            // keyWord key.
            result.put("keyWord", this.keyWord);
        }
        
        // currentPage
        result.put("currentPage", this.currentPage);
        
        // pageSize
        result.put("pageSize", this.pageSize);

        return result;
    }
}
