/*
 * Converts a record that links a patient user to a session to and from JSON: ids, operator, name,
 * head image, add time, gender and birthday. deserialize(String) returns null for null or empty
 * text, parses the rest and delegates to deserialize(JSONObject). That method returns null for a
 * null or empty object and otherwise reads every key with opt getters, so missing numbers default
 * to 0. serialize always writes the seven numeric fields and writes the two strings only when they
 * are set, so a round trip turns an absent number into an explicit 0.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_SESSION_SessionInPatient {

    public long id;

    public long patientUserId;

    public long sessionId;

    public long operatorUserId;

    public String patientName;

    public String patientHeadImg;

    public long addTime;

    public int gender;

    public long birthday;

    public static Api_SESSION_SessionInPatient deserialize(String jsonString) throws JSONException {

        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }

        return deserialize(new JSONObject(jsonString));
    }

    public static Api_SESSION_SessionInPatient deserialize(JSONObject json) {
        Api_SESSION_SessionInPatient result = null;

        // A null object or {} yields null rather than an instance with zeroed fields.
        if (json != null && json.length() > 0) {
            result = new Api_SESSION_SessionInPatient();
            
            // id
            result.id = json.optLong("id");
            
            // patientUserId
            result.patientUserId = json.optLong("patientUserId");
            
            // sessionId
            result.sessionId = json.optLong("sessionId");
            
            // operatorUserId
            result.operatorUserId = json.optLong("operatorUserId");
            
            // patientName
            if (!json.isNull("patientName")) {
                // isNull is true both for a missing key and for an explicit JSON null, so either
                // case leaves the field null. A present non-null value is read in its string form.
                result.patientName = json.optString("patientName", null);
            }
            
            // patientHeadImg
            if (!json.isNull("patientHeadImg")) {
                result.patientHeadImg = json.optString("patientHeadImg", null);
            }
            
            // addTime
            result.addTime = json.optLong("addTime");
            
            // gender
            result.gender = json.optInt("gender");
            
            // birthday
            result.birthday = json.optLong("birthday");
        }

        return result;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject result = new JSONObject();

        // id
        result.put("id", this.id);
        
        // patientUserId
        result.put("patientUserId", this.patientUserId);
        
        // sessionId
        result.put("sessionId", this.sessionId);
        
        // operatorUserId
        result.put("operatorUserId", this.operatorUserId);
        
        // patientName
        if (this.patientName != null) {
            // Leaving the key out instead of writing JSON null mirrors deserialize, which maps
            // both absence and null to a null field.
            result.put("patientName", this.patientName);
        }
        
        // patientHeadImg
        if (this.patientHeadImg != null) {
            result.put("patientHeadImg", this.patientHeadImg);
        }
        
        // addTime
        result.put("addTime", this.addTime);
        
        // gender
        result.put("gender", this.gender);
        
        // birthday
        result.put("birthday", this.birthday);

        return result;
    }
}
