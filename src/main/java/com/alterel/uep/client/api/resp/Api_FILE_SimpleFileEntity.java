/*
 * Maps a file-information record between JSON and Java. deserialize reads id, type, fileSize and
 * dateTime as numbers that default to 0. It copies the string keys only when they are present and
 * not JSON null. serialize writes all four numbers on every call but only the non-null strings.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: Api_FILE_SimpleFileEntity
 * @Description: 文件信息实体类
 * 
 */
public class Api_FILE_SimpleFileEntity {
    /**
     * 表id
     */
    public long id;
    /**
     * 文件名
     */
    public String fileName;
    /**
     * 文件类型
     */
    public String fileType;
    /**
     * fileKey
     */
    public String fileKey;
    /**
     * 类型
     */
    public int type;
    /**
     * 文件描述
     */
    public String description;
    /**
     * 文件大小
     */
    public long fileSize;
    /**
     * 时间
     */
    public long dateTime;

    /**
     * Null or empty text returns null. Non-object text throws JSONException from the JSONObject
     * constructor.
     */
    public static Api_FILE_SimpleFileEntity deserialize(String string) throws JSONException {
        return null != string && !string.isEmpty() ? deserialize(new JSONObject(string)) : null;
    }

    public static Api_FILE_SimpleFileEntity deserialize(JSONObject jsonObject) {
        Api_FILE_SimpleFileEntity objInstance = null;
        // An object with no keys returns null rather than an instance with default values.
        if (null != jsonObject && jsonObject.length() > 0) {
            objInstance = new Api_FILE_SimpleFileEntity();

            // Numbers get no presence check: {"fileName":"a.pdf"} yields id 0, type 0, fileSize 0
            // and dateTime 0.
            objInstance.id = jsonObject.optLong("id");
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
            // fileSize and dateTime use optLong, so values above the int range, such as
            // 3000000000, are kept.
            objInstance.fileSize = jsonObject.optLong("fileSize");
            objInstance.dateTime = jsonObject.optLong("dateTime");
        }

        return objInstance;
    }

    /**
     * Builds a new JSONObject on each call. Numbers that were absent on input are now written as
     * 0.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject outObj = new JSONObject();

        outObj.put("id", this.id);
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
