package com.alterel.uep.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The participants one picker screen hands back, as the Gson JSON {"value":[{...}]} in the
 * "user" extra.
 */
public class MeetingResp {
    private List<MeetingUser> value;

    public List<MeetingUser> getValue() {
        return value;
    }

    public void setValue(List<MeetingUser> value) {
        this.value = value;
    }

    /** Reads the JSON Gson writes for this class; fields Gson left out stay at their defaults. */
    public static MeetingResp deserialize(String json) throws JSONException {
        MeetingResp resp = new MeetingResp();
        // A missing or non-array "value" leaves value null, not an empty list.
        JSONArray users = new JSONObject(json).optJSONArray("value");
        if (users != null) {
            resp.value = new ArrayList<MeetingUser>();
            for (int i = 0; i < users.length(); i++) {
                // A non-object element throws, and the whole read fails.
                JSONObject item = users.getJSONObject(i);
                MeetingUser user = new MeetingUser();
                // A missing userId reads as 0, the marker for a bare phone number.
                user.userId = item.optLong("userId");
                user.name = item.optString("name", null);
                user.cellPhoneNumber = item.optString("cellPhoneNumber", null);
                user.imageUrl = item.optString("imageUrl", null);
                resp.value.add(user);
            }
        }
        return resp;
    }
}
