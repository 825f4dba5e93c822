/*
 * Carries no fields. deserialize only tells a non-empty JSON object, which gives a new instance,
 * apart from null, empty text or {}, which give null. serialize always returns an empty object.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_Long {

  public static Api_DOCTOR_Long deserialize(String jsonStr)
      throws JSONException {
    if ((jsonStr != null) && (!jsonStr.isEmpty()))
      return deserialize(new JSONObject(jsonStr));
    return null;
  }

  public static Api_DOCTOR_Long deserialize(JSONObject json) {
    Api_DOCTOR_Long obj = null;

    if ((json != null) && (json.length() > 0)) {
      obj = new Api_DOCTOR_Long();
    }

    return obj;
  }

  public JSONObject serialize() {
    JSONObject callObj = new JSONObject();
    return callObj;
  }
}
