/*
 * Sends an Api_FILE_UserFileEntity, serialized to a string at construction, as the userFileEntity
 * parameter of file.updateFile. The reply is read as an Api_BoolResp, and a parse failure is
 * logged and returns null.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;

import org.json.JSONObject;

public class File_UpdateFile extends BaseRequest<Api_BoolResp> {

    /**
     * @param userFileEntity 文件
     */
    public File_UpdateFile(Api_FILE_UserFileEntity userFileEntity) {
        super("file.updateFile", 0x2000);
        try {
            // Serialization happens here, once. A null entity or a failing serialize() becomes the
            // LocalException below.
            params.put("userFileEntity", userFileEntity.serialize().toString());
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * Every response.code is passed back unchanged through the default branch.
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
            // The caller gets null rather than an exception when the reply cannot be parsed.
            logger.error(e, "Api_BoolResp deserialize failed.", new Object[0]);
            return null;
        }
    }
}
