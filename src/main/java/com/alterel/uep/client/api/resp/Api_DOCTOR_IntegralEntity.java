/*
 * Maps one JSON object to and from public fields: ids, counts, two strings and three lists of
 * Api_DOCTOR_FriendPlaceEntity. The String deserialize parses the text and hands off to the
 * JSONObject overload. That overload reads each key with a default and builds each list by passing
 * elements to Api_DOCTOR_FriendPlaceEntity.deserialize. serialize writes the same keys in the same
 * order and calls serialize on each list item.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_DOCTOR_IntegralEntity {

  public long id;

  public long userId;

  public String userName;

  public int integral;

  public int cnt;

  /**
   * Null when the key was absent or not an array, and an empty list when the array was present but
   * held no usable objects; transFriendPlace and doctorFriendPlace behave the same way.
   */
  public List<Api_DOCTOR_FriendPlaceEntity> patientFriendPlace;

  public List<Api_DOCTOR_FriendPlaceEntity> transFriendPlace;

  public List<Api_DOCTOR_FriendPlaceEntity> doctorFriendPlace;

  public int patientPlaceNum;

  public int transferPlaceNum;

  public int doctorPlaceNum;

  public int integralPlaceNum;

  public String headImg;

  public int totalNum;

  /**
   * Returns null for null or empty text; malformed text throws JSONException from the JSONObject
   * constructor before any field is read.
   */
  public static Api_DOCTOR_IntegralEntity deserialize(String jsonStr)
      throws JSONException {
    if ((jsonStr != null) && (!jsonStr.isEmpty()))
      return deserialize(new JSONObject(jsonStr));
    return null;
  }

  /**
   * Returns null for a null or empty object, so {} gives null rather than an entity of zeros. A
   * numeric key that is missing or not numeric reads as 0.
   */
  public static Api_DOCTOR_IntegralEntity deserialize(JSONObject json) {
    Api_DOCTOR_IntegralEntity obj = null;

    if ((json != null) && (json.length() > 0)) {
      obj = new Api_DOCTOR_IntegralEntity();
      obj.id = json.optLong("id");
      obj.userId = json.optLong("userId");
      // isNull is true for both a missing key and a JSON null, so either case leaves userName
      // null.
      if (!json.isNull("userName"))
        obj.userName = json.optString("userName", null);
      obj.integral = json.optInt("integral");
      obj.cnt = json.optInt("cnt");

      JSONArray patientFriendPlaceArray = json
          .optJSONArray("patientFriendPlace");
      if (patientFriendPlaceArray != null) {
        int len = patientFriendPlaceArray.length();
        // Capacity is the raw array length, but the list can end up shorter. For [{"x":1}, {}, 7]
        // only the first element is kept, because the check below skips empty objects and
        // non-objects.
        obj.patientFriendPlace = new ArrayList<Api_DOCTOR_FriendPlaceEntity>(
            len);
        for (int i = 0; i < len; ++i) {
          JSONObject friendObj = patientFriendPlaceArray.optJSONObject(i);
          if ((friendObj != null) && (friendObj.length() > 0))
            obj.patientFriendPlace.add(Api_DOCTOR_FriendPlaceEntity
                .deserialize(friendObj));
        }
      }

      JSONArray transFriendPlaceArray = json
          .optJSONArray("transFriendPlace");
      if (transFriendPlaceArray != null) {
        int len = transFriendPlaceArray.length();
        obj.transFriendPlace = new ArrayList<Api_DOCTOR_FriendPlaceEntity>(
            len);
        for (int i = 0; i < len; ++i) {
          JSONObject friendObj = transFriendPlaceArray.optJSONObject(i);
          if ((friendObj != null) && (friendObj.length() > 0))
            obj.transFriendPlace.add(Api_DOCTOR_FriendPlaceEntity
                .deserialize(friendObj));
        }
      }

      JSONArray doctorFriendPlaceArray = json
          .optJSONArray("doctorFriendPlace");
      if (doctorFriendPlaceArray != null) {
        int len = doctorFriendPlaceArray.length();
        obj.doctorFriendPlace = new ArrayList<Api_DOCTOR_FriendPlaceEntity>(
            len);
        for (int i = 0; i < len; ++i) {
          JSONObject friendObj = doctorFriendPlaceArray.optJSONObject(i);
          if ((friendObj != null) && (friendObj.length() > 0))
            obj.doctorFriendPlace.add(Api_DOCTOR_FriendPlaceEntity
                .deserialize(friendObj));
        }
      }

      obj.patientPlaceNum = json.optInt("patientPlaceNum");
      obj.transferPlaceNum = json.optInt("transferPlaceNum");
      obj.doctorPlaceNum = json.optInt("doctorPlaceNum");
      obj.integralPlaceNum = json.optInt("integralPlaceNum");
      if (!json.isNull("headImg"))
        obj.headImg = json.optString("headImg", null);
      obj.totalNum = json.optInt("totalNum");
    }

    return obj;
  }

  /**
   * Null strings and null lists are left out rather than written as JSON null, while numeric
   * fields are always written, zeros included.
   */
  public JSONObject serialize() throws JSONException {
    JSONObject callObj = new JSONObject();

    callObj.put("id", this.id);
    callObj.put("userId", this.userId);
    if (this.userName != null)
      callObj.put("userName", this.userName);
    callObj.put("integral", this.integral);
    callObj.put("cnt", this.cnt);

    // A non-null but empty list still produces an empty array under the key. Null items are
    // dropped, so a list of three with one null becomes a two-element array.
    if (this.patientFriendPlace != null) {
      JSONArray arrayJSONObj = new JSONArray();
      for (Api_DOCTOR_FriendPlaceEntity item : this.patientFriendPlace) {
        if (item != null)
          arrayJSONObj.put(item.serialize());
      }
      callObj.put("patientFriendPlace", arrayJSONObj);
    }

    if (this.transFriendPlace != null) {
      JSONArray arrayJSONObj = new JSONArray();
      for (Api_DOCTOR_FriendPlaceEntity item : this.transFriendPlace) {
        if (item != null)
          arrayJSONObj.put(item.serialize());
      }
      callObj.put("transFriendPlace", arrayJSONObj);
    }

    if (this.doctorFriendPlace != null) {
      JSONArray arrayJSONObj = new JSONArray();
      for (Api_DOCTOR_FriendPlaceEntity item : this.doctorFriendPlace) {
        if (item != null)
          arrayJSONObj.put(item.serialize());
      }
      callObj.put("doctorFriendPlace", arrayJSONObj);
    }

    callObj.put("patientPlaceNum", this.patientPlaceNum);
    callObj.put("transferPlaceNum", this.transferPlaceNum);
    callObj.put("doctorPlaceNum", this.doctorPlaceNum);
    callObj.put("integralPlaceNum", this.integralPlaceNum);
    if (this.headImg != null)
      callObj.put("headImg", this.headImg);
    callObj.put("totalNum", this.totalNum);

    return callObj;
  }
}
