/*
 * Maps a user record attached to a session to and from JSON. It has seven string fields (real
 * name, phone number, nike, age, header image URL, type, address) and four numeric fields (id,
 * gender, status, session id). deserialize(String) parses the text and delegates to
 * deserialize(JSONObject), which returns null for a null or empty object. That method sets each
 * string only when its key is present and not JSON null, and defaults each number to 0. serialize
 * writes the four numbers every time but skips null strings, so {"realName": null} and {} both
 * produce no realName key on output.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_SESSION_User {

    public long id;

    public String realName;

    public String cellPhoneNumber;

    public String nike;

    /**
     * Held as a String, so a numeric JSON age such as 30 is stored as "30" and written back as a
     * JSON string, not a number.
     */
    public String age;

    public int gender;

    public String headerImageUrl;

    /**
     * A String here, unlike the int type codes in the query and message classes, so a numeric
     * "type" arrives in its string form.
     */
    public String type;

    public String address;

    public int status;

    public long sessionId;

    /**
     * Returns null for null or empty text and throws JSONException when the text is not a JSON
     * object.
     */
    public static Api_SESSION_User deserialize(String jsonString) throws JSONException {

        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }

        return deserialize(new JSONObject(jsonString));
    }

    public static Api_SESSION_User deserialize(JSONObject json) {
        Api_SESSION_User result = null;

        // An empty object gives null, not a user with id 0.
        if (json != null && json.length() > 0) {
            result = new Api_SESSION_User();
            
            // id
            result.id = json.optLong("id");
            
            // realName
            if (!json.isNull("realName")) {
                // isNull covers both a missing key and an explicit null, so the string fields stay
                // null in both cases rather than becoming "null".
                result.realName = json.optString("realName", null);
            }
            
            // cellPhoneNumber
            if (!json.isNull("cellPhoneNumber")) {
                result.cellPhoneNumber = json.optString("cellPhoneNumber", null);
            }
            
            // nike
            if (!json.isNull("nike")) {
                result.nike = json.optString("nike", null);
            }
            
            // age
            if (!json.isNull("age")) {
                result.age = json.optString("age", null);
            }
            
            // gender
            result.gender = json.optInt("gender");
            
            // headerImageUrl
            if (!json.isNull("headerImageUrl")) {
                result.headerImageUrl = json.optString("headerImageUrl", null);
            }
            
            // type
            if (!json.isNull("type")) {
                result.type = json.optString("type", null);
            }
            
            // address
            if (!json.isNull("address")) {
                result.address = json.optString("address", null);
            }
            
            // status
            result.status = json.optInt("status");
            
            // sessionId
            result.sessionId = json.optLong("sessionId");
        }

        return result;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject result = new JSONObject();

        // id
        result.put("id", this.id);
        
        // realName
        if (this.realName != null) {
            // Each string key is written only when set, matching how deserialize treats absent and
            // null as the same.
            result.put("realName", this.realName);
        }
        
        // cellPhoneNumber
        if (this.cellPhoneNumber != null) {
            result.put("cellPhoneNumber", this.cellPhoneNumber);
        }
        
        // nike
        if (this.nike != null) {
            result.put("nike", this.nike);
        }
        
        // age
        if (this.age != null) {
            result.put("age", this.age);
        }
        
        // gender
        result.put("gender", this.gender);
        
        // headerImageUrl
        if (this.headerImageUrl != null) {
            result.put("headerImageUrl", this.headerImageUrl);
        }
        
        // type
        if (this.type != null) {
            result.put("type", this.type);
        }
        
        // address
        if (this.address != null) {
            result.put("address", this.address);
        }
        
        // status
        result.put("status", this.status);
        
        // sessionId
        result.put("sessionId", this.sessionId);

        return result;
    }
}
