/*
 * Maps one conference billing log record between a JSON object and public fields. The record holds
 * ids, a name and three long values.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_CONFERENCE_ConferenceBillingLogEntity {

    public long confId;
    public String confName;
    public long userId;
    public long timeLength;
    public long joinTime;
    public long quitTime;

    public static Api_CONFERENCE_ConferenceBillingLogEntity deserialize(String json) throws JSONException {
        return (json != null && !json.isEmpty()) ? deserialize(new JSONObject(json)) : null;
    }

    public static Api_CONFERENCE_ConferenceBillingLogEntity deserialize(JSONObject jsonObject) {
        Api_CONFERENCE_ConferenceBillingLogEntity obj = null;
        // A null or {} input returns null.
        if (jsonObject != null && jsonObject.length() > 0) {
            obj = new Api_CONFERENCE_ConferenceBillingLogEntity();
            obj.confId = jsonObject.optLong("confId");
            if (!jsonObject.isNull("confName")) {
                obj.confName = jsonObject.optString("confName", null);
            }
            obj.userId = jsonObject.optLong("userId");
            // Each long is read with optLong, so a missing or non-numeric key becomes 0.
            // timeLength is taken as given and is not computed from joinTime and quitTime.
            obj.timeLength = jsonObject.optLong("timeLength");
            obj.joinTime = jsonObject.optLong("joinTime");
            obj.quitTime = jsonObject.optLong("quitTime");
        }
        return obj;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("confId", confId);
        // Only confName can be omitted; the long fields are always written.
        if (confName != null) {
            jsonObject.put("confName", confName);
        }
        jsonObject.put("userId", userId);
        jsonObject.put("timeLength", timeLength);
        jsonObject.put("joinTime", joinTime);
        jsonObject.put("quitTime", quitTime);
        return jsonObject;
    }

}
