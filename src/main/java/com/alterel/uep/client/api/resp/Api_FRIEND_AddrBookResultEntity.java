/*
 * Maps an address-book lookup result between JSON and Java. deserialize turns a missing or
 * non-numeric id, relatedUserId or status into 0. It copies name, phoneNumber, imageUrl and nick
 * only when they are present and not JSON null. serialize writes the three numbers on every call
 * but only the non-null strings.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: Api_FRIEND_AddrBookResultEntity
 * @Description: 通讯录查询结果实体类
 * 
 */
public class Api_FRIEND_AddrBookResultEntity {
    /**
     * id
     */
    public long id;
    /**
     * relatedUserId
     */
    public long relatedUserId;
    /**
     * 名称
     */
    public String name;
    /**
     * 电话号码
     */
    public String phoneNumber;
    /**
     * 状态
     */
    public int status;
    /**
     * 图片
     */
    public String imageUrl;
    /**
     * 昵称
     */
    public String nick;

    /**
     * Null or empty text returns null; non-object text throws JSONException.
     */
    public static Api_FRIEND_AddrBookResultEntity deserialize(String string) throws JSONException {
        return null != string && !string.isEmpty() ? deserialize(new JSONObject(string)) : null;
    }

    public static Api_FRIEND_AddrBookResultEntity deserialize(JSONObject jsonObject) {
        Api_FRIEND_AddrBookResultEntity objInstance = null;
        // An object with no keys returns null.
        if (null != jsonObject && jsonObject.length() > 0) {
            objInstance = new Api_FRIEND_AddrBookResultEntity();

            // relatedUserId is 0 when absent, the same value an explicit 0 gives.
            objInstance.id = jsonObject.optLong("id");
            objInstance.relatedUserId = jsonObject.optLong("relatedUserId");
            if (!jsonObject.isNull("name")) {
                objInstance.name = jsonObject.optString("name", null);
            }
            if (!jsonObject.isNull("phoneNumber")) {
                objInstance.phoneNumber = jsonObject.optString("phoneNumber", null);
            }
            // status uses optInt, so a missing value and a non-numeric one both give 0.
            objInstance.status = jsonObject.optInt("status");
            if (!jsonObject.isNull("imageUrl")) {
                objInstance.imageUrl = jsonObject.optString("imageUrl", null);
            }
            if (!jsonObject.isNull("nick")) {
                objInstance.nick = jsonObject.optString("nick", null);
            }
        }

        return objInstance;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject outObj = new JSONObject();

        // Numbers are written even when they were never set, so a default instance serializes as
        // id 0, relatedUserId 0 and status 0.
        outObj.put("id", this.id);
        outObj.put("relatedUserId", this.relatedUserId);
        if (null != this.name) {
            outObj.put("name", this.name);
        }
        if (null != this.phoneNumber) {
            outObj.put("phoneNumber", this.phoneNumber);
        }
        outObj.put("status", this.status);
        if (null != this.imageUrl) {
            outObj.put("imageUrl", this.imageUrl);
        }
        if (null != this.nick) {
            outObj.put("nick", this.nick);
        }

        return outObj;
    }
}
