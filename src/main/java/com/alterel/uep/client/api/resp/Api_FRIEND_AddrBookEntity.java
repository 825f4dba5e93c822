/*
 * Maps one address-book entry, a name and a phone number, between JSON and Java. Only keys that
 * are present and not null are read, and only non-null fields are written.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: Api_FRIEND_AddrBookEntity
 * @Description: 通讯录条目实体类
 * 
 */
public class Api_FRIEND_AddrBookEntity {
    /**
     * 名称
     */
    public String name;
    /**
     * 电话号码
     */
    public String phoneNumber;

    /**
     * Null or empty text returns null; non-object text throws JSONException.
     */
    public static Api_FRIEND_AddrBookEntity deserialize(String string) throws JSONException {
        return null != string && !string.isEmpty() ? deserialize(new JSONObject(string)) : null;
    }

    public static Api_FRIEND_AddrBookEntity deserialize(JSONObject jsonObject) {
        Api_FRIEND_AddrBookEntity objInstance = null;
        // An empty object returns null. A missing or JSON-null key leaves its field null.
        if (null != jsonObject && jsonObject.length() > 0) {
            objInstance = new Api_FRIEND_AddrBookEntity();

            if (!jsonObject.isNull("name")) {
                objInstance.name = jsonObject.optString("name", null);
            }
            if (!jsonObject.isNull("phoneNumber")) {
                objInstance.phoneNumber = jsonObject.optString("phoneNumber", null);
            }
        }

        return objInstance;
    }

    /**
     * Returns {} when both fields are null.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject outObj = new JSONObject();

        if (null != this.name) {
            outObj.put("name", this.name);
        }
        if (null != this.phoneNumber) {
            outObj.put("phoneNumber", this.phoneNumber);
        }

        return outObj;
    }
}
