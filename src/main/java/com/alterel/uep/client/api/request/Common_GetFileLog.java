/*
 * Builds a paged common.getFileLog request. page is set at construction and pageNum is optional,
 * and the reply is read as an Api_COMMON_FileLogEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_COMMON_FileLogEntity_ArrayResp;

import org.json.JSONObject;

public class Common_GetFileLog extends BaseRequest<Api_COMMON_FileLogEntity_ArrayResp> {

    public Common_GetFileLog(int page) {
        super("common.getFileLog", 8192);

        try {
            // The page number is stored as text, so page 2 becomes "2".
            this.params.put("page", String.valueOf(page));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * pageNum is added only when this setter is called. A failure is wrapped as LocalException
     * SERIALIZE_ERROR, code 1020.
     */
    public void setPageNum(int pageNum) {
        try {
            this.params.put("pageNum", String.valueOf(pageNum));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        // This reads the code from the inherited response.
        int code = this.response.code;
        return code;
    }

    @Override
    protected Api_COMMON_FileLogEntity_ArrayResp getResult(JSONObject obj) {
        Api_COMMON_FileLogEntity_ArrayResp entity = null;
        try {
            // A failed parse is logged, and the caller receives null.
            entity = Api_COMMON_FileLogEntity_ArrayResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_COMMON_FileLogEntity_ArrayResp deserialize failed.");
        }
        return entity;
    }
}
