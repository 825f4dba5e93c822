/*
 * Builds the file.getFileList call, which has no required parameters; type and directoryId are
 * added only through their setters. The reply is parsed into an Api_FILE_UserFileEntity_ArrayResp,
 * and a parse failure is logged and turned into null.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity_ArrayResp;

import org.json.JSONObject;

public class File_GetFileList extends BaseRequest<Api_FILE_UserFileEntity_ArrayResp> {
    public File_GetFileList() {
        // The constructor sets no params and has no try block, since it puts nothing into params.
        super("file.getFileList", 0x2000);
    }

    /**
     * @param type 类型
     */
    public void setType(int type) {
        try {
            // If this is never called, params has no type key at all, which is not the same as
            // holding "0".
            params.put("type", String.valueOf(type));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * @param directoryId 目录ID
     */
    public void setDirectoryId(long directoryId) {
        try {
            // directoryId 9L is stored as "9"; if this is never called, there is no directoryId
            // key.
            params.put("directoryId", String.valueOf(directoryId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * Returns response.code unchanged for every value, because only the default branch exists.
     */
    public int handleError() {
        switch (response.code) {
            default:
                return response.code;
        }
    }

    @Override
    protected Api_FILE_UserFileEntity_ArrayResp getResult(JSONObject data) {
        try {
            return Api_FILE_UserFileEntity_ArrayResp.deserialize(data);
        } catch (Exception e) {
            logger.error(e, "Api_FILE_UserFileEntity_ArrayResp deserialize failed.", new Object[0]);
            return null;
        }
    }
}
