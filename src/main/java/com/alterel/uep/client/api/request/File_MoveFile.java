/*
 * Builds the file.moveFile call from the id of the file to move and the id of the target folder,
 * and reads the reply as an Api_BoolResp. A parse failure is logged and returns null.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class File_MoveFile extends BaseRequest<Api_BoolResp> {

    /**
     * @param fileId 用户文件ID
     * @param targetId 目标文件夹ID
     */
    public File_MoveFile(long fileId, long targetId) {
        super("file.moveFile", 0x2000);
        try {
            params.put("fileId", String.valueOf(fileId));
            // Both ids are stored as decimal text, so moving file 4 into folder 10 gives fileId
            // "4" and targetId "10".
            params.put("targetId", String.valueOf(targetId));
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
            // The exception is swallowed after logging, and null is the result.
            logger.error(e, "Api_BoolResp deserialize failed.", new Object[0]);
            return null;
        }
    }
}
