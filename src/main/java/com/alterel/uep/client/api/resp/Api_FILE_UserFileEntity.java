/*
 * Maps a user's file record, including owner and parent ids, between JSON and Java. deserialize
 * turns a missing or non-numeric id, userId, parentId, type, fileSize or dateTime into 0. It
 * copies string keys only when they are present and not JSON null. serialize writes all six
 * numbers on every call but only the non-null strings; Api_FILE_UserFileEntity_ArrayResp uses it
 * for each list item.
 */
package com.alterel.uep.client.api.resp;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: Api_FILE_UserFileEntity
 * @Description: 返回值
 * 
 */
public class Api_FILE_UserFileEntity {
    /**
     * id
     */
    public long id;
    /**
     * 用户id
     */
    public long userId;
    /**
     * 父id
     */
    public long parentId;
    /**
     * 文件名
     */
    public String fileName;
    /**
     * 文件类型
     */
    public String fileType;
    /**
     * 文件key
     */
    public String fileKey;
    /**
     * 类型
     */
    public int type;
    /**
     * 描述
     */
    public String description;
    /**
     * 大小
     */
    public long fileSize;
    /**
     * 时间
     */
    public long dateTime;

    /**
     * Null or empty text returns null; non-object text throws JSONException.
     */
    public static Api_FILE_UserFileEntity deserialize(String string) throws JSONException {
        return null != string && !string.isEmpty() ? deserialize(new JSONObject(string)) : null;
    }

    public static Api_FILE_UserFileEntity deserialize(JSONObject jsonObject) {
        Api_FILE_UserFileEntity objInstance = null;
        // An empty object returns null. The list parser skips empty entries before calling here.
        if (null != jsonObject && jsonObject.length() > 0) {
            objInstance = new Api_FILE_UserFileEntity();

            // After parsing, a parentId of 0 can come from an explicit 0 or from a missing key;
            // the two cannot be told apart.
            objInstance.id = jsonObject.optLong("id");
            objInstance.userId = jsonObject.optLong("userId");
            objInstance.parentId = jsonObject.optLong("parentId");
            if (!jsonObject.isNull("fileName")) {
                objInstance.fileName = jsonObject.optString("fileName", null);
            }
            if (!jsonObject.isNull("fileType")) {
                objInstance.fileType = jsonObject.optString("fileType", null);
            }
            if (!jsonObject.isNull("fileKey")) {
                objInstance.fileKey = jsonObject.optString("fileKey", null);
            }
            objInstance.type = jsonObject.optInt("type");
            if (!jsonObject.isNull("description")) {
                objInstance.description = jsonObject.optString("description", null);
            }
            objInstance.fileSize = jsonObject.optLong("fileSize");
            objInstance.dateTime = jsonObject.optLong("dateTime");
        }

        return objInstance;
    }

    @SneakyThrows
    public JSONObject serialize() throws JSONException {
        JSONObject outObj = new JSONObject();

        outObj.put("id", this.id);
        outObj.put("userId", this.userId);
        outObj.put("parentId", this.parentId);
        if (null != this.fileName) {
            outObj.put("fileName", this.fileName);
        }
        if (null != this.fileType) {
            outObj.put("fileType", this.fileType);
        }
        if (null != this.fileKey) {
            outObj.put("fileKey", this.fileKey);
        }
        outObj.put("type", this.type);
        if (null != this.description) {
            outObj.put("description", this.description);
        }
        outObj.put("fileSize", this.fileSize);
        outObj.put("dateTime", this.dateTime);

        return outObj;
    }
}
