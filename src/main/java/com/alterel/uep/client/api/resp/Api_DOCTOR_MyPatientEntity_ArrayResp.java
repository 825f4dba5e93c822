/*
 * Wraps a list of Api_DOCTOR_MyPatientEntity under the key value, passing each element to that
 * class's deserialize and serialize.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_MyPatientEntity_ArrayResp {

  public List<Api_DOCTOR_MyPatientEntity> value;

  public static Api_DOCTOR_MyPatientEntity_ArrayResp deserialize(String jsonStr)
      throws JSONException {
    if ((jsonStr != null) && (!jsonStr.isEmpty()))
      return deserialize(new JSONObject(jsonStr));
    return null;
  }

  /**
   * {} and null give a null wrapper, while a non-empty object without a value array gives a
   * wrapper whose value is null.
   */
  public static Api_DOCTOR_MyPatientEntity_ArrayResp deserialize(JSONObject json) {
    Api_DOCTOR_MyPatientEntity_ArrayResp obj = null;

    if ((json != null) && (json.length() > 0)) {
      obj = new Api_DOCTOR_MyPatientEntity_ArrayResp();
      JSONArray valueArray = json.optJSONArray("value");
      if (valueArray != null) {
        int len = valueArray.length();
        obj.value = new ArrayList<Api_DOCTOR_MyPatientEntity>(len);
        for (int i = 0; i < len; ++i) {
          JSONObject myPatientObj = valueArray.optJSONObject(i);
          // Empty or non-object elements are skipped, so the list can hold fewer entries than the
          // JSON array.
          if ((myPatientObj != null) && (myPatientObj.length() > 0))
            obj.value.add(Api_DOCTOR_MyPatientEntity
                .deserialize(myPatientObj));
        }
      }
    }

    return obj;
  }

  public JSONObject serialize() throws JSONException {
    JSONObject callObj = new JSONObject();

    // Only a null list omits the key; an empty list is written as an empty array, and null items
    // are left out.
    if (this.value != null) {
      JSONArray arrayJSONObj = new JSONArray();
      for (Api_DOCTOR_MyPatientEntity item : this.value) {
        if (item != null)
          arrayJSONObj.put(item.serialize());
      }
      callObj.put("value", arrayJSONObj);
    }

    return callObj;
  }
}
