/*
 * Maps one outpatient-hours entry between JSON and four string fields. deserialize copies each key
 * that is present and not JSON null, and serialize writes back only the non-null fields, so a
 * round trip keeps the same set of keys.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: Api_DOCTOR_UserOutpatientEntity
 * @Description: 门诊时间
 * 
 */
public class Api_DOCTOR_UserOutpatientEntity {
    /**
     * 周
     */
    public String week;
    /**
     * 出诊时间
     */
    public String consultingHour;
    /**
     * 开始时间
     */
    public String startTime;
    /**
     * 结束时间
     */
    public String endTime;

    /**
     * Null or empty text returns null; non-object text throws JSONException.
     */
    public static Api_DOCTOR_UserOutpatientEntity deserialize(String string) throws JSONException {
        return null != string && !string.isEmpty() ? deserialize(new JSONObject(string)) : null;
    }

    public static Api_DOCTOR_UserOutpatientEntity deserialize(JSONObject jsonObject) {
        Api_DOCTOR_UserOutpatientEntity objInstance = null;
        // An empty object returns null. Api_DOCTOR_UserCardEntity skips empty entries before
        // calling here, so its list never receives that null.
        if (null != jsonObject && jsonObject.length() > 0) {
            objInstance = new Api_DOCTOR_UserOutpatientEntity();

            // A missing key and an explicit JSON null both leave the field null. A non-string
            // value is stored in its text form.
            if (!jsonObject.isNull("week")) {
                objInstance.week = jsonObject.optString("week", null);
            }
            if (!jsonObject.isNull("consultingHour")) {
                objInstance.consultingHour = jsonObject.optString("consultingHour", null);
            }
            if (!jsonObject.isNull("startTime")) {
                objInstance.startTime = jsonObject.optString("startTime", null);
            }
            if (!jsonObject.isNull("endTime")) {
                objInstance.endTime = jsonObject.optString("endTime", null);
            }
        }

        return objInstance;
    }

    /**
     * Returns {} when all four fields are null.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject outObj = new JSONObject();

        if (null != this.week) {
            outObj.put("week", this.week);
        }
        if (null != this.consultingHour) {
            outObj.put("consultingHour", this.consultingHour);
        }
        if (null != this.startTime) {
            outObj.put("startTime", this.startTime);
        }
        if (null != this.endTime) {
            outObj.put("endTime", this.endTime);
        }

        return outObj;
    }
}
