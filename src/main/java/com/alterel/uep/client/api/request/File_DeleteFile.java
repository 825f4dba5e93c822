/*
 * Builds the file.deleteFile call from a single file id and reads the reply as an Api_BoolResp.
 * getResult logs the error and returns null when parsing fails.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class File_DeleteFile extends BaseRequest<Api_BoolResp> {

    /**
     * @param fileId 用户文件ID
     */
    public File_DeleteFile(long fileId) {
        super("file.deleteFile", 0x2000);
        try {
            // fileId is stored as decimal text, so 12L becomes "12".
            params.put("fileId", String.valueOf(fileId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * Every code falls to the default branch and is returned as is.
     */
    public int handleError() {
        switch (response.code) {
            default:
                return response.code;
        }
    }

    @Override
    protected Api_BoolResp getResult(JSONObject data) {
        try {
            return Api_BoolResp.deserialize(data);
        } catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.", new Object[0]);
            return null;
        }
    }
}
