/*
 * Maps a conference between JSON and public fields. The conference holds creator and conference
 * identifiers, a time, a status and a nested list of participant records. Participants are read
 * and written through the doctor info entity's own methods, so one deserialize or serialize call
 * covers the whole conference. Missing keys leave numbers at 0 and strings or the list at null.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_CONFERENCE_ConferenceEntity {

    /**
     * 会议发起人
     */
    public String createUser;
    /**
     * 会议发起人id
     */
    public long createUserId;
    /**
     * 会议编号
     */
    public long confId;
    /**
     * 会议名称
     */
    public String confName;
    /**
     * 会议时间
     */
    public long dateTime;
    /**
     * 会议状态
     */
    public int status;
    /**
     * 参会人员
     */
    public List<Api_CONFERENCE_DoctorInfoEntity> drInfo;

    public static Api_CONFERENCE_ConferenceEntity deserialize(String json) throws JSONException {
        return (json != null && !json.isEmpty()) ? deserialize(new JSONObject(json)) : null;
    }

    public static Api_CONFERENCE_ConferenceEntity deserialize(JSONObject jsonObject) {
        Api_CONFERENCE_ConferenceEntity obj = null;
        // A null or {} input returns null, so an empty conference object is never built.
        if (jsonObject != null && jsonObject.length() > 0) {
            obj = new Api_CONFERENCE_ConferenceEntity();
            // An absent key and an explicit JSON null both leave createUser null.
            if (!jsonObject.isNull("createUser")) {
                obj.createUser = jsonObject.optString("createUser", null);
            }
            // optLong gives 0 for a missing or non-numeric value, so an absent id reads as 0.
            obj.createUserId = jsonObject.optLong("createUserId");
            obj.confId = jsonObject.optLong("confId");
            if (!jsonObject.isNull("confName")) {
                obj.confName = jsonObject.optString("confName", null);
            }
            obj.dateTime = jsonObject.optLong("dateTime");
            // An absent status reads as 0, the same as an explicit 0.
            obj.status = jsonObject.optInt("status");

            // A missing drInfo key leaves the list null, while an empty array gives an empty list.
            JSONArray jsonArray = jsonObject.optJSONArray("drInfo");
            if (jsonArray != null) {
                int jsonArrayLength = jsonArray.length();
                obj.drInfo = new ArrayList<>(jsonArrayLength);
                for (int jsonArrayIndex = 0; jsonArrayIndex < jsonArrayLength; jsonArrayIndex++) {
                    JSONObject jsonArrayItem = jsonArray.optJSONObject(jsonArrayIndex);
                    // Non-object and {} participants are dropped, so [{"userId":2},{},null] gives
                    // one entry and the list holds no nulls.
                    if (jsonArrayItem != null && jsonArrayItem.length() > 0) {
                        Api_CONFERENCE_DoctorInfoEntity objListValue = Api_CONFERENCE_DoctorInfoEntity.deserialize(jsonArrayItem);
                        obj.drInfo.add(objListValue);
                    }
                }
            }
        }
        return obj;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // The strings are written only when non-null, while the numeric fields are always written.
        if (createUser != null) {
            jsonObject.put("createUser", createUser);
        }
        jsonObject.put("createUserId", createUserId);
        jsonObject.put("confId", confId);
        if (confName != null) {
            jsonObject.put("confName", confName);
        }
        jsonObject.put("dateTime", dateTime);
        jsonObject.put("status", status);
        // Null participants are skipped, and a null list omits the drInfo key entirely.
        if (drInfo != null) {
            JSONArray jsonArray = new JSONArray();
            for (Api_CONFERENCE_DoctorInfoEntity item : drInfo) {
                if (item != null) {
                    jsonArray.put(item.serialize());
                }
            }
            jsonObject.put("drInfo", jsonArray);
        }
        return jsonObject;
    }

}
