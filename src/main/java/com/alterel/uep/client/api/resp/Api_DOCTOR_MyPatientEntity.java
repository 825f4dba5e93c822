/*
 * Maps a JSON record of ids, five strings, a list of Api_DOCTOR_LableEntity and several numeric
 * fields onto public fields and back. deserialize reads each key with a default and hands each
 * label object to Api_DOCTOR_LableEntity.deserialize. serialize writes the same keys and calls
 * serialize on each label.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_MyPatientEntity {

  public long requestId;

  public long userId;

  public String name;

  public String birthday;

  public String sex;

  public String headImage;

  public String cancer;

  public List<Api_DOCTOR_LableEntity> label;

  public int compassProgress;

  public long createTime;

  public long modifiedTime;

  public int status;

  public int type;

  public static Api_DOCTOR_MyPatientEntity deserialize(String jsonStr)
      throws JSONException {
    if ((jsonStr != null) && (!jsonStr.isEmpty()))
      return deserialize(new JSONObject(jsonStr));
    return null;
  }

  /**
   * Returns null for null or empty input. Otherwise each numeric field defaults to 0 when its key
   * is missing or not numeric, and each string defaults to null.
   */
  public static Api_DOCTOR_MyPatientEntity deserialize(JSONObject json) {
    Api_DOCTOR_MyPatientEntity obj = null;

    if ((json != null) && (json.length() > 0)) {
      obj = new Api_DOCTOR_MyPatientEntity();
      obj.requestId = json.optLong("requestId");
      obj.userId = json.optLong("userId");
      // isNull is true for both a missing key and JSON null, so either case leaves the string
      // null, and serialize later omits it.
      if (!json.isNull("name"))
        obj.name = json.optString("name", null);
      if (!json.isNull("birthday"))
        obj.birthday = json.optString("birthday", null);
      if (!json.isNull("sex"))
        obj.sex = json.optString("sex", null);
      if (!json.isNull("headImage"))
        obj.headImage = json.optString("headImage", null);
      if (!json.isNull("cancer"))
        obj.cancer = json.optString("cancer", null);

      JSONArray labelArray = json.optJSONArray("label");
      // label stays null when the key is missing or not an array, and an empty array gives an
      // empty list. Elements that are {} or not objects are dropped, so [{"id":3}, {}] becomes a
      // one-label list.
      if (labelArray != null) {
        int len = labelArray.length();
        obj.label = new ArrayList<Api_DOCTOR_LableEntity>(len);
        for (int i = 0; i < len; ++i) {
          JSONObject labelObj = labelArray.optJSONObject(i);
          if ((labelObj != null) && (labelObj.length() > 0))
            obj.label.add(Api_DOCTOR_LableEntity
                .deserialize(labelObj));
        }
      }

      obj.compassProgress = json.optInt("compassProgress");
      obj.createTime = json.optLong("createTime");
      obj.modifiedTime = json.optLong("modifiedTime");
      obj.status = json.optInt("status");
      obj.type = json.optInt("type");
    }

    return obj;
  }

  public JSONObject serialize() throws JSONException {
    JSONObject callObj = new JSONObject();

    callObj.put("requestId", this.requestId);
    callObj.put("userId", this.userId);
    if (this.name != null)
      callObj.put("name", this.name);
    if (this.birthday != null)
      callObj.put("birthday", this.birthday);
    if (this.sex != null)
      callObj.put("sex", this.sex);
    if (this.headImage != null)
      callObj.put("headImage", this.headImage);
    if (this.cancer != null)
      callObj.put("cancer", this.cancer);

    // An empty label list is still written as [], and null entries are skipped, so the output
    // array can be shorter than the list.
    if (this.label != null) {
      JSONArray arrayJSONObj = new JSONArray();
      for (Api_DOCTOR_LableEntity item : this.label) {
        if (item != null)
          arrayJSONObj.put(item.serialize());
      }
      callObj.put("label", arrayJSONObj);
    }

    callObj.put("compassProgress", this.compassProgress);
    callObj.put("createTime", this.createTime);
    callObj.put("modifiedTime", this.modifiedTime);
    callObj.put("status", this.status);
    callObj.put("type", this.type);

    return callObj;
  }
}
