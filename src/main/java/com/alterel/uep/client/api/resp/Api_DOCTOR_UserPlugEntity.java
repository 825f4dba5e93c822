/*
 * Maps a user record with a plug list between JSON and Java. userId, name and headImg are plain
 * keys. The "PlugList" array is turned into Api_DOCTOR_PlugEntity objects through that type's
 * deserialize, and written back through its serialize.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: Api_DOCTOR_UserPlugEntity
 * 
 */
public class Api_DOCTOR_UserPlugEntity {
    /**
     * 用户id
     */
    public long userId;
    /**
     * 昵称
     */
    public String name;
    /**
     * 头像地址
     */
    public String headImg;
    /**
     * 列表
     */
    public List<Api_DOCTOR_PlugEntity> PlugList;

    /**
     * Null or empty text returns null. Other text must be a JSON object, or JSONException is
     * thrown.
     */
    public static Api_DOCTOR_UserPlugEntity deserialize(String string) throws JSONException {
        return null != string && !string.isEmpty() ? deserialize(new JSONObject(string)) : null;
    }

    public static Api_DOCTOR_UserPlugEntity deserialize(JSONObject jsonObject) {
        Api_DOCTOR_UserPlugEntity objInstance = null;
        if (null != jsonObject && jsonObject.length() > 0) {
            objInstance = new Api_DOCTOR_UserPlugEntity();

            // A missing or non-numeric userId becomes 0, and serialize writes it back as 0.
            objInstance.userId = jsonObject.optLong("userId");
            if (!jsonObject.isNull("name")) {
                objInstance.name = jsonObject.optString("name", null);
            }
            if (!jsonObject.isNull("headImg")) {
                objInstance.headImg = jsonObject.optString("headImg", null);
            }

            // The key is matched case-sensitively as "PlugList", with a capital P, the same as on
            // output; a key spelled "plugList" would not be read.
            JSONArray jsonArray_PlugList = jsonObject.optJSONArray("PlugList");
            if (null != jsonArray_PlugList) {
                int len = jsonArray_PlugList.length();
                objInstance.PlugList = new ArrayList<Api_DOCTOR_PlugEntity>(len);

                JSONObject jsonObject_tmp;
                for (int i = 0; i < len; i++) {
                    jsonObject_tmp = jsonArray_PlugList.optJSONObject(i);
                    // Entries that are not objects, or have no keys, are skipped, so the list can
                    // be shorter than the array.
                    if (null != jsonObject_tmp && jsonObject_tmp.length() > 0) {
                        objInstance.PlugList.add(Api_DOCTOR_PlugEntity.deserialize(jsonObject_tmp));
                    }
                }
            }
        }

        return objInstance;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject outObj = new JSONObject();

        outObj.put("userId", this.userId);
        if (null != this.name) {
            outObj.put("name", this.name);
        }
        if (null != this.headImg) {
            outObj.put("headImg", this.headImg);
        }
        // A null list writes no "PlugList" key, and null items are left out of the array.
        if (null != this.PlugList) {
            JSONArray jsonArray_PlugList = new JSONArray();
            for (Api_DOCTOR_PlugEntity item : this.PlugList) {
                if (null != item) {
                    jsonArray_PlugList.put(item.serialize());
                }
            }

            outObj.put("PlugList", jsonArray_PlugList);
        }

        return outObj;
    }
}
