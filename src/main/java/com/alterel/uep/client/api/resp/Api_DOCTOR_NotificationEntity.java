/*
 * Converts a record of id, userId, dateTime, msgAttribute and msgContent between a JSON object and
 * public fields.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_NotificationEntity {

  public long id;

  public long userId;

  public long dateTime;

  public String msgAttribute;

  public String msgContent;

  public static Api_DOCTOR_NotificationEntity deserialize(String jsonStr)
      throws JSONException {
    if ((jsonStr != null) && (!jsonStr.isEmpty()))
      return deserialize(new JSONObject(jsonStr));
    return null;
  }

  /**
   * Null or {} gives null. Otherwise the three long fields default to 0, and the two strings stay
   * null when missing or JSON null.
   */
  public static Api_DOCTOR_NotificationEntity deserialize(JSONObject json) {
    Api_DOCTOR_NotificationEntity obj = null;

    if ((json != null) && (json.length() > 0)) {
      obj = new Api_DOCTOR_NotificationEntity();
      obj.id = json.optLong("id");
      obj.userId = json.optLong("userId");
      obj.dateTime = json.optLong("dateTime");
      if (!json.isNull("msgAttribute"))
        obj.msgAttribute = json.optString("msgAttribute", null);
      if (!json.isNull("msgContent"))
        obj.msgContent = json.optString("msgContent", null);
    }

    return obj;
  }

  public JSONObject serialize() throws JSONException {
    JSONObject callObj = new JSONObject();

    // The long fields are always written, so a round trip turns a missing dateTime into an
    // explicit 0, while null strings are left out.
    callObj.put("id", this.id);
    callObj.put("userId", this.userId);
    callObj.put("dateTime", this.dateTime);
    if (this.msgAttribute != null)
      callObj.put("msgAttribute", this.msgAttribute);
    if (this.msgContent != null)
      callObj.put("msgContent", this.msgContent);

    return callObj;
  }
}
