/*
 * Builds the file.getFile call from a file id and parses the reply into an
 * Api_FILE_SimpleFileEntity. If that parse throws, it logs the error and returns null.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_FILE_SimpleFileEntity;

import org.json.JSONObject;

public class File_GetFile extends BaseRequest<Api_FILE_SimpleFileEntity> {

    /**
     * @param fileId 用户文件ID
     */
    public File_GetFile(long fileId) {
        // The second super argument here is 0, not 0x2000.
        super("file.getFile", 0);
        try {
            // fileId is stored as decimal text, so 40L becomes "40".
            params.put("fileId", String.valueOf(fileId));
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
    protected Api_FILE_SimpleFileEntity getResult(JSONObject data) {
        try {
            return Api_FILE_SimpleFileEntity.deserialize(data);
        } catch (Exception e) {
            // A parse failure is logged, and null is returned in place of the entity.
            logger.error(e, "Api_FILE_SimpleFileEntity deserialize failed.", new Object[0]);
            return null;
        }
    }
}
