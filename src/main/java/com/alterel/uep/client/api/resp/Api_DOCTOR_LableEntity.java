/*
 * Converts a record of id, labelName and labelColor between JSON and fields. An empty or missing
 * object gives null, a missing id reads as 0, and null strings are omitted on output.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_LableEntity {

  public long id;

  public String labelName;

  public String labelColor;

  public static Api_DOCTOR_LableEntity deserialize(String jsonStr)
      throws JSONException {
    if ((jsonStr != null) && (!jsonStr.isEmpty()))
      return deserialize(new JSONObject(jsonStr));
    return null;
  }

  public static Api_DOCTOR_LableEntity deserialize(JSONObject json) {
    Api_DOCTOR_LableEntity obj = null;

    if ((json != null) && (json.length() > 0)) {
      obj = new Api_DOCTOR_LableEntity();
      obj.id = json.optLong("id");
      if (!json.isNull("labelName"))
        obj.labelName = json.optString("labelName", null);
      if (!json.isNull("labelColor"))
        obj.labelColor = json.optString("labelColor", null);
    }

    return obj;
  }

  public JSONObject serialize() throws JSONException {
    JSONObject callObj = new JSONObject();

    // id is always written, so a label read without an id goes back out with id 0.
    callObj.put("id", this.id);
    if (this.labelName != null)
      callObj.put("labelName", this.labelName);
    if (this.labelColor != null)
      callObj.put("labelColor", this.labelColor);

    return callObj;
  }
}
