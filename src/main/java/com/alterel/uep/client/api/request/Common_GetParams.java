/*
 * Builds a common.getParams request from two strings stored under the keys obj and name, and
 * parses the reply into an Api_COMMON_ParamEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import org.json.JSONObject;

public class Common_GetParams extends BaseRequest<Api_COMMON_ParamEntity_ArrayResp> {

    /**
     * The String parameter obj here is separate from the JSONObject parameter of the same name in
     * getResult.
     */
    public Common_GetParams(String obj, String name) {
        super("common.getParams", 0);

        try {
            // Both values are stored unchanged. Any failure becomes LocalException
            // SERIALIZE_ERROR, code 1020.
            this.params.put("obj", obj);
            this.params.put("name", name);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        // This returns the inherited response code.
        int code = this.response.code;
        return code;
    }

    @Override
    protected Api_COMMON_ParamEntity_ArrayResp getResult(JSONObject obj) {
        Api_COMMON_ParamEntity_ArrayResp entity = null;
        try {
            // A malformed reply is logged, and null is returned.
            entity = Api_COMMON_ParamEntity_ArrayResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_COMMON_ParamEntity_ArrayResp deserialize failed.");
        }
        return entity;
    }
}
