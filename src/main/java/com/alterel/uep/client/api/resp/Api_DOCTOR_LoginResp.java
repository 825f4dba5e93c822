/*
 * Holds token, expire, userId and csrfToken read from a JSON object and writes them back under the
 * same keys.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_LoginResp {

  public String token;

  public long expire;

  public long userId;

  public String csrfToken;

  public static Api_DOCTOR_LoginResp deserialize(String jsonStr)
      throws JSONException {
    if ((jsonStr != null) && (!jsonStr.isEmpty()))
      return deserialize(new JSONObject(jsonStr));
    return null;
  }

  public static Api_DOCTOR_LoginResp deserialize(JSONObject json) {
    Api_DOCTOR_LoginResp obj = null;

    if ((json != null) && (json.length() > 0)) {
      obj = new Api_DOCTOR_LoginResp();
      if (!json.isNull("token"))
        obj.token = json.optString("token", null);
      // expire and userId fall back to 0 when absent or not numeric, so a 0 here cannot be told
      // apart from a missing value.
      obj.expire = json.optLong("expire");
      obj.userId = json.optLong("userId");
      if (!json.isNull("csrfToken"))
        obj.csrfToken = json.optString("csrfToken", null);
    }

    return obj;
  }

  public JSONObject serialize() throws JSONException {
    JSONObject callObj = new JSONObject();

    // token and csrfToken are written only when non-null, so an object read without them
    // serializes without those keys.
    if (this.token != null)
      callObj.put("token", this.token);
    callObj.put("expire", this.expire);
    callObj.put("userId", this.userId);
    if (this.csrfToken != null)
      callObj.put("csrfToken", this.csrfToken);

    return callObj;
  }
}
