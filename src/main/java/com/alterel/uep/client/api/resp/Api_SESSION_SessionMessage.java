/*
 * Carries one session message between JSON and Java fields: id, session id, text content, sender
 * id and nick, a type code and a date. deserialize(String) parses the text and defers to
 * deserialize(JSONObject). That method returns null for a null or empty object and otherwise
 * copies keys through opt getters, so missing numeric keys read as 0 and missing or null strings
 * stay null. serialize writes every numeric field but only the non-null strings.
 * Api_SESSION_SessionMessage_ArrayResp builds and writes its list elements through these two
 * methods.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_SESSION_SessionMessage {

    public long id;

    public long sessionId;

    public String content;

    public long fromUserId;

    public String fromNick;

    public int type;

    public long date;

    public static Api_SESSION_SessionMessage deserialize(String jsonString) throws JSONException {

        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }

        return deserialize(new JSONObject(jsonString));
    }

    public static Api_SESSION_SessionMessage deserialize(JSONObject json) {
        Api_SESSION_SessionMessage result = null;

        // Returns null for a null object or for {}.
        if (json != null && json.length() > 0) {
            result = new Api_SESSION_SessionMessage();
            
            // id
            result.id = json.optLong("id");
            
            // sessionId
            result.sessionId = json.optLong("sessionId");
            
            // content
            if (!json.isNull("content")) {
                // Any non-null JSON value is accepted and stored in its string form, so "content":
                // 42 becomes "42".
                result.content = json.optString("content", null);
            }
            
            // fromUserId
            result.fromUserId = json.optLong("fromUserId");
            
            // fromNick
            if (!json.isNull("fromNick")) {
                result.fromNick = json.optString("fromNick", null);
            }
            
            // type
            result.type = json.optInt("type");
            
            // date
            result.date = json.optLong("date");
        }

        return result;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject result = new JSONObject();

        // id
        result.put("id", this.id);
        
        // sessionId
        result.put("sessionId", this.sessionId);
        
        // content
        if (this.content != null) {
            result.put("content", this.content);
        }
        
        // fromUserId
        result.put("fromUserId", this.fromUserId);
        
        // fromNick
        if (this.fromNick != null) {
            // A null nick is omitted rather than written as JSON null, which deserialize reads
            // back as null either way.
            result.put("fromNick", this.fromNick);
        }
        
        // type
        result.put("type", this.type);
        
        // date
        result.put("date", this.date);

        return result;
    }
}
