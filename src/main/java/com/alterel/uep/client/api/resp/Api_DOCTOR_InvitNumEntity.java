/*
 * Reads and writes a three-field record (phoneNum, name, status) as a JSON object. deserialize
 * turns null, empty text or {} into null, and serialize always writes status but writes each
 * string only when it is non-null.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_InvitNumEntity {

  public String phoneNum;

  public String name;

  public int status;

  public static Api_DOCTOR_InvitNumEntity deserialize(String jsonStr)
      throws JSONException {
    if ((jsonStr != null) && (!jsonStr.isEmpty()))
      return deserialize(new JSONObject(jsonStr));
    return null;
  }

  public static Api_DOCTOR_InvitNumEntity deserialize(JSONObject json) {
    Api_DOCTOR_InvitNumEntity obj = null;

    if ((json != null) && (json.length() > 0)) {
      obj = new Api_DOCTOR_InvitNumEntity();
      if (!json.isNull("phoneNum"))
        obj.phoneNum = json.optString("phoneNum", null);
      if (!json.isNull("name"))
        obj.name = json.optString("name", null);
      // A missing or non-numeric status reads as 0, and serialize then writes it back as 0.
      obj.status = json.optInt("status");
    }

    return obj;
  }

  public JSONObject serialize() throws JSONException {
    JSONObject callObj = new JSONObject();

    if (this.phoneNum != null)
      callObj.put("phoneNum", this.phoneNum);
    if (this.name != null)
      callObj.put("name", this.name);
    callObj.put("status", this.status);

    return callObj;
  }
}
