/*
 * Maps a credit notification, a long value between two optional strings, to and from a JSON object
 * under matching keys.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_CreditNotification {

    public String   description;  // 描述
    public long     credit;       // 积分
    public String   notification;

    public static Api_CreditNotification deserialize(String json) throws JSONException {
        return (json != null && !json.isEmpty()) ? deserialize(new JSONObject(json)) : null;
    }

    public static Api_CreditNotification deserialize(JSONObject jsonObject) {
        Api_CreditNotification obj = null;
        // A null or {} input returns null.
        if (jsonObject != null && jsonObject.length() > 0) {
            obj = new Api_CreditNotification();
            // Absent keys and JSON nulls leave the string fields null.
            if (!jsonObject.isNull("description")) {
                obj.description = jsonObject.optString("description", null);
            }
            // A missing or non-numeric credit reads as 0.
            obj.credit = jsonObject.optLong("credit");
            if (!jsonObject.isNull("notification")) {
                obj.notification = jsonObject.optString("notification", null);
            }
        }
        return obj;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Null strings are left out, but credit is always written, so an empty notification
        // serializes to {"credit":0}.
        if (description != null) {
            jsonObject.put("description", description);
        }
        jsonObject.put("credit", credit);
        if (notification != null) {
            jsonObject.put("notification", notification);
        }
        return jsonObject;
    }

}
