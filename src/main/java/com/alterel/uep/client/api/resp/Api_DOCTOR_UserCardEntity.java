/*
 * Maps a doctor's card record between JSON and Java. It holds plain string fields, a "cancer"
 * array of strings and a "userOutpatientEntity" array of objects; the object array is handed to
 * Api_DOCTOR_UserOutpatientEntity.deserialize and serialize. deserialize fills a string field only
 * when its key is present and not null, and builds a list only when its key holds a JSON array.
 * serialize mirrors this and leaves out null fields and null lists. The two lists differ on null
 * items: null strings stay in "cancer", while null entries are dropped from the outpatient list.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: Api_DOCTOR_UserCardEntity
 * @Description: 返回名片
 * 
 */
public class Api_DOCTOR_UserCardEntity {
    /**
     * 姓名
     */
    public String name;
    /**
     * 所属医院
     */
    public String hospital;
    /**
     * 科室
     */
    public String room;
    /**
     * 职称
     */
    public String title;
    /**
     * 从事癌症
     */
    public List<String> cancer;
    /**
     * 收件人
     */
    public String receiver;
    /**
     * 电话号
     */
    public String phoneNum;
    /**
     * 邮编
     */
    public String postCode;
    /**
     * 省
     */
    public String province;
    /**
     * 市
     */
    public String city;
    /**
     * 地区
     */
    public String region;
    /**
     * 详细地址
     */
    public String address;
    /**
     * 门诊时间
     */
    public List<Api_DOCTOR_UserOutpatientEntity> userOutpatientEntity;

    /**
     * Null or empty text returns null. Other text must parse as a JSON object, or JSONException is
     * thrown.
     */
    public static Api_DOCTOR_UserCardEntity deserialize(String string) throws JSONException {
        return null != string && !string.isEmpty() ? deserialize(new JSONObject(string)) : null;
    }

    public static Api_DOCTOR_UserCardEntity deserialize(JSONObject jsonObject) {
        Api_DOCTOR_UserCardEntity objInstance = null;
        // An empty object returns null, not a card with all fields null.
        if (null != jsonObject && jsonObject.length() > 0) {
            objInstance = new Api_DOCTOR_UserCardEntity();

            if (!jsonObject.isNull("name")) {
                objInstance.name = jsonObject.optString("name", null);
            }
            if (!jsonObject.isNull("hospital")) {
                objInstance.hospital = jsonObject.optString("hospital", null);
            }
            if (!jsonObject.isNull("room")) {
                objInstance.room = jsonObject.optString("room", null);
            }
            if (!jsonObject.isNull("title")) {
                objInstance.title = jsonObject.optString("title", null);
            }

            // optJSONArray gives null when the key is missing or holds a non-array such as a
            // string. cancer then stays null rather than becoming an empty list.
            JSONArray jsonArray_cancer = jsonObject.optJSONArray("cancer");
            if (null != jsonArray_cancer) {
                int len = jsonArray_cancer.length();
                objInstance.cancer = new ArrayList<String>(len);
                for (int i = 0; i < len; i++) {
                    // Each array slot produces exactly one list element, so positions stay
                    // aligned: ["lung", null, 5] becomes ["lung", null, "5"].
                    if (!jsonArray_cancer.isNull(i)) {
                        objInstance.cancer.add(jsonArray_cancer.optString(i, null));
                    } else {
                        // Every earlier index added one element, so i equals the current size here
                        // and this insert appends null at position i.
                        objInstance.cancer.add(i, null);
                    }
                }
            }

            if (!jsonObject.isNull("receiver")) {
                objInstance.receiver = jsonObject.optString("receiver", null);
            }
            if (!jsonObject.isNull("phoneNum")) {
                objInstance.phoneNum = jsonObject.optString("phoneNum", null);
            }
            if (!jsonObject.isNull("postCode")) {
                objInstance.postCode = jsonObject.optString("postCode", null);
            }
            if (!jsonObject.isNull("province")) {
                objInstance.province = jsonObject.optString("province", null);
            }
            if (!jsonObject.isNull("city")) {
                objInstance.city = jsonObject.optString("city", null);
            }
            if (!jsonObject.isNull("region")) {
                objInstance.region = jsonObject.optString("region", null);
            }
            if (!jsonObject.isNull("address")) {
                objInstance.address = jsonObject.optString("address", null);
            }

            // Follows the same missing-or-non-array rule as cancer; an empty array gives an empty
            // list.
            JSONArray jsonArray_userOutpatientEntity = jsonObject.optJSONArray("userOutpatientEntity");
            if (null != jsonArray_userOutpatientEntity) {
                int len = jsonArray_userOutpatientEntity.length();
                objInstance.userOutpatientEntity = new ArrayList<Api_DOCTOR_UserOutpatientEntity>(len);
                JSONObject jsonObject_tmp;
                for (int i = 0; i < len; i++) {
                    jsonObject_tmp = jsonArray_userOutpatientEntity.optJSONObject(i);
                    // Unlike cancer, slots that are not objects or are empty are dropped. For
                    // example, [{"week":"1"}, null, {}] gives one entry, so positions shift.
                    if (null != jsonObject_tmp && jsonObject_tmp.length() > 0) {
                        objInstance.userOutpatientEntity.add(Api_DOCTOR_UserOutpatientEntity.deserialize(jsonObject_tmp));
                    }
                }
            }
        }

        return objInstance;
    }

    /**
     * Builds a fresh JSONObject from the current fields on each call.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject outObj = new JSONObject();

        if (null != this.name) {
            outObj.put("name", this.name);
        }
        if (null != this.hospital) {
            outObj.put("hospital", this.hospital);
        }
        if (null != this.room) {
            outObj.put("room", this.room);
        }
        if (null != this.title) {
            outObj.put("title", this.title);
        }
        // An empty list writes "cancer": [], while a null list writes no key.
        if (null != this.cancer) {
            JSONArray jsonArray_cancer = new JSONArray();
            // Items are put as they are, including null, so the array length matches the list
            // size.
            for (String item : this.cancer) {
                jsonArray_cancer.put(item);
            }

            outObj.put("cancer", jsonArray_cancer);
        }
        if (null != this.receiver) {
            outObj.put("receiver", this.receiver);
        }
        if (null != this.phoneNum) {
            outObj.put("phoneNum", this.phoneNum);
        }
        if (null != this.postCode) {
            outObj.put("postCode", this.postCode);
        }
        if (null != this.province) {
            outObj.put("province", this.province);
        }
        if (null != this.city) {
            outObj.put("city", this.city);
        }
        if (null != this.region) {
            outObj.put("region", this.region);
        }
        if (null != this.address) {
            outObj.put("address", this.address);
        }
        if (null != this.userOutpatientEntity) {
            JSONArray jsonArray_userOutpatientEntity = new JSONArray();
            for (Api_DOCTOR_UserOutpatientEntity item : this.userOutpatientEntity) {
                // Null entries are skipped here, so this output array can be shorter than the
                // list.
                if (null != item) {
                    jsonArray_userOutpatientEntity.put(item.serialize());
                }
            }

            outObj.put("userOutpatientEntity", jsonArray_userOutpatientEntity);
        }

        return outObj;
    }
}
