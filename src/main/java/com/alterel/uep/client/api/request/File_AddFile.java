/*
 * Sends one Api_FILE_UserFileEntity, serialized to a string, as the userFileEntity parameter of
 * the file.addFile call. The reply is read as an Api_BoolResp, and a parse failure is logged and
 * returns null.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;

import org.json.JSONObject;

public class File_AddFile extends BaseRequest<Api_BoolResp> {

    /**
     * @param userFileEntity 用户文件实体
     */
    public File_AddFile(Api_FILE_UserFileEntity userFileEntity) {
        super("file.addFile", 0x2000);
        try {
            // The entity is serialized now, so edits made to it after construction do not reach
            // params. A null entity ends in the LocalException below.
            params.put("userFileEntity", userFileEntity.serialize().toString());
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
    protected Api_BoolResp getResult(JSONObject data) {
        try {
            return Api_BoolResp.deserialize(data);
        } catch (Exception e) {
            // The error is only logged; the caller sees null instead of an exception.
            logger.error(e, "Api_BoolResp deserialize failed.", new Object[0]);
            return null;
        }
    }
}
