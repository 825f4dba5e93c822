/*
 * Maps one invited user, an id and two optional strings, to and from a JSON object with matching
 * keys.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_CONFERENCE_InvitedUserEntity {

    public long userId;
    public String name;
    public String phoneNum;

    public static Api_CONFERENCE_InvitedUserEntity deserialize(String json) throws JSONException {
        return (json != null && !json.isEmpty()) ? deserialize(new JSONObject(json)) : null;
    }

    public static Api_CONFERENCE_InvitedUserEntity deserialize(JSONObject jsonObject) {
        Api_CONFERENCE_InvitedUserEntity obj = null;
        // A null or {} input returns null.
        if (jsonObject != null && jsonObject.length() > 0) {
            obj = new Api_CONFERENCE_InvitedUserEntity();
            // A missing or non-numeric userId reads as 0.
            obj.userId = jsonObject.optLong("userId");
            // Absent keys and JSON nulls leave the strings null.
            if (!jsonObject.isNull("name")) {
                obj.name = jsonObject.optString("name", null);
            }
            if (!jsonObject.isNull("phoneNum")) {
                obj.phoneNum = jsonObject.optString("phoneNum", null);
            }
        }
        return obj;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        // Null strings are omitted, so a user with no name or phone serializes to {"userId":...}
        // only.
        if (name != null) {
            jsonObject.put("name", name);
        }
        if (phoneNum != null) {
            jsonObject.put("phoneNum", phoneNum);
        }
        return jsonObject;
    }

}
