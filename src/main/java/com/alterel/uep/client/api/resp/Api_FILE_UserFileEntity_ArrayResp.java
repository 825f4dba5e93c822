/*
 * Converts a user-file list response between JSON and Java. It reads the "value" array into
 * Api_FILE_UserFileEntity objects and writes it back from each one's serialize.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: Api_FILE_UserFileEntity_ArrayResp
 * @Description: 返回值
 * 
 */
public class Api_FILE_UserFileEntity_ArrayResp {
    /**
     * 返回值
     */
    public List<Api_FILE_UserFileEntity> value;

    /**
     * Null or empty text returns null; non-object text throws JSONException.
     */
    public static Api_FILE_UserFileEntity_ArrayResp deserialize(String string) throws JSONException {
        return null != string && !string.isEmpty() ? deserialize(new JSONObject(string)) : null;
    }

    public static Api_FILE_UserFileEntity_ArrayResp deserialize(JSONObject jsonObject) {
        Api_FILE_UserFileEntity_ArrayResp objInstance = null;
        // An empty object returns null. An object lacking a "value" array returns an instance
        // whose value is null.
        if (null != jsonObject && jsonObject.length() > 0) {
            objInstance = new Api_FILE_UserFileEntity_ArrayResp();

            JSONArray jsonArray_value = jsonObject.optJSONArray("value");
            if (null != jsonArray_value) {
                int len = jsonArray_value.length();
                objInstance.value = new ArrayList<Api_FILE_UserFileEntity>(len);
                JSONObject jsonObject_tmp;
                for (int i = 0; i < len; i++) {
                    jsonObject_tmp = jsonArray_value.optJSONObject(i);
                    // Non-object and empty entries are dropped, so [{"id":7}, null] gives a
                    // one-element list, and list indices may differ from the array's.
                    if (null != jsonObject_tmp && jsonObject_tmp.length() > 0) {
                        objInstance.value.add(Api_FILE_UserFileEntity.deserialize(jsonObject_tmp));
                    }
                }
            }
        }

        return objInstance;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject outObj = new JSONObject();

        // A null list writes {}, and an empty list writes {"value":[]}. Null items are skipped.
        if (null != this.value) {
            JSONArray jsonArray_value = new JSONArray();
            for (Api_FILE_UserFileEntity item : this.value) {
                if (null != item) {
                    jsonArray_value.put(item.serialize());
                }
            }

            outObj.put("value", jsonArray_value);
        }

        return outObj;
    }
}
