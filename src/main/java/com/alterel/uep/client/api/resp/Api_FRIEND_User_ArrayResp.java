/*
 * Wraps a list of users under the single key "value" and passes each element to Api_FRIEND_User's
 * own serialize or deserialize.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_FRIEND_User_ArrayResp {
    public List<Api_FRIEND_User> value;

    /**
     * Null elements are dropped. A null list leaves "value" out and gives {}, which deserialize
     * maps back to null rather than to an empty wrapper.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject ret = new JSONObject();
        if (value != null) {
            JSONArray arr = new JSONArray();
            for (Api_FRIEND_User val : value) {
                if (val != null) arr.put(val.serialize());
            }
            ret.put("value", arr);
        }
        return ret;
    }

    public static Api_FRIEND_User_ArrayResp deserialize(String json) throws JSONException {
        Api_FRIEND_User_ArrayResp ret = null;
        if (json != null && !json.isEmpty()) {
            ret = deserialize(new JSONObject(json));
        }
        return ret;
    }

    public static Api_FRIEND_User_ArrayResp deserialize(JSONObject obj) {
        Api_FRIEND_User_ArrayResp ret = null;
        if (obj != null && obj.length() > 0) {
            ret = new Api_FRIEND_User_ArrayResp();
            // If "value" is missing or is not an array, the list stays null; an empty array gives
            // an empty list.
            JSONArray jSubArr = obj.optJSONArray("value");
            if (jSubArr != null) {
                int len = jSubArr.length();
                ret.value = new ArrayList<Api_FRIEND_User>(len);
                for (int i = 0; i < len; i++) {
                    JSONObject jSub = jSubArr.optJSONObject(i);
                    // Elements that are not objects, or are {}, are skipped, so the list can be
                    // shorter than the array: [{"id":1},{},5] yields one user.
                    if (jSub != null && jSub.length() > 0) {
                        Api_FRIEND_User struct = Api_FRIEND_User.deserialize(jSub);
                        ret.value.add(struct);
                    }
                }
            }
        }
        return ret;
    }
}
