/*
 * Wraps a list of Api_DOCTOR_NotificationEntity under the key value. deserialize builds each
 * element through Api_DOCTOR_NotificationEntity.deserialize, and serialize rebuilds the array from
 * each item's serialize.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_NotificationEntity_ArrayResp {

  public List<Api_DOCTOR_NotificationEntity> value;

  public static Api_DOCTOR_NotificationEntity_ArrayResp deserialize(
      String jsonStr) throws JSONException {
    // Malformed text throws JSONException here; null or empty text returns null without parsing.
    if ((jsonStr != null) && (!jsonStr.isEmpty()))
      return deserialize(new JSONObject(jsonStr));
    return null;
  }

  public static Api_DOCTOR_NotificationEntity_ArrayResp deserialize(
      JSONObject json) {
    Api_DOCTOR_NotificationEntity_ArrayResp obj = null;

    if ((json != null) && (json.length() > 0)) {
      obj = new Api_DOCTOR_NotificationEntity_ArrayResp();
      JSONArray valueArray = json.optJSONArray("value");
      // A missing or non-array value leaves the list null. For [{"id":1}, 5, {}] only the first
      // element passes the check below, so the list holds one notification.
      if (valueArray != null) {
        int len = valueArray.length();
        obj.value = new ArrayList<Api_DOCTOR_NotificationEntity>(len);
        for (int i = 0; i < len; ++i) {
          JSONObject notificationObj = valueArray.optJSONObject(i);
          if ((notificationObj != null) && (notificationObj.length() > 0))
            obj.value.add(Api_DOCTOR_NotificationEntity
                .deserialize(notificationObj));
        }
      }
    }

    return obj;
  }

  public JSONObject serialize() throws JSONException {
    JSONObject callObj = new JSONObject();

    // Null items are skipped, and an empty list still yields an empty array under value.
    if (this.value != null) {
      JSONArray arrayJSONObj = new JSONArray();
      for (Api_DOCTOR_NotificationEntity item : this.value) {
        if (item != null)
          arrayJSONObj.put(item.serialize());
      }
      callObj.put("value", arrayJSONObj);
    }

    return callObj;
  }
}
