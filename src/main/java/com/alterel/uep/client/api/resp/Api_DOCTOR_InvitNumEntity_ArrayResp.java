/*
 * Wraps a list of Api_DOCTOR_InvitNumEntity under the key value. deserialize builds the list
 * element by element through Api_DOCTOR_InvitNumEntity.deserialize, and serialize calls each
 * item's serialize to rebuild the array.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_InvitNumEntity_ArrayResp {

  public List<Api_DOCTOR_InvitNumEntity> value;

  public static Api_DOCTOR_InvitNumEntity_ArrayResp deserialize(String jsonStr)
      throws JSONException {
    if ((jsonStr != null) && (!jsonStr.isEmpty()))
      return deserialize(new JSONObject(jsonStr));
    return null;
  }

  public static Api_DOCTOR_InvitNumEntity_ArrayResp deserialize(JSONObject json) {
    Api_DOCTOR_InvitNumEntity_ArrayResp obj = null;

    if ((json != null) && (json.length() > 0)) {
      obj = new Api_DOCTOR_InvitNumEntity_ArrayResp();
      JSONArray valueArray = json.optJSONArray("value");
      // Without a value array the wrapper is still returned but with value null, so callers must
      // check the list as well as the wrapper.
      if (valueArray != null) {
        int len = valueArray.length();
        obj.value = new ArrayList<Api_DOCTOR_InvitNumEntity>(len);
        for (int i = 0; i < len; ++i) {
          JSONObject invitNumObj = valueArray.optJSONObject(i);
          // Empty objects and non-object entries are skipped, so [{"name":"a"}, null, {}] yields a
          // one-element list.
          if ((invitNumObj != null) && (invitNumObj.length() > 0))
            obj.value.add(Api_DOCTOR_InvitNumEntity
                .deserialize(invitNumObj));
        }
      }
    }

    return obj;
  }

  public JSONObject serialize() throws JSONException {
    JSONObject callObj = new JSONObject();

    if (this.value != null) {
      JSONArray arrayJSONObj = new JSONArray();
      for (Api_DOCTOR_InvitNumEntity item : this.value) {
        if (item != null)
          arrayJSONObj.put(item.serialize());
      }
      callObj.put("value", arrayJSONObj);
    }

    return callObj;
  }
}
