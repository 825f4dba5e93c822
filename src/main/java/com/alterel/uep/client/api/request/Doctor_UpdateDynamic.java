/*
 * Builds the doctor.updateDynamic call from a content string, with an optional parentId added
 * through a setter, and reads the reply as an Api_BoolResp. Parse errors in getResult are logged
 * and produce null.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 发表动态
 */
public class Doctor_UpdateDynamic extends BaseRequest<Api_BoolResp> {

    /**
     * @param content 内容
     */
    public Doctor_UpdateDynamic(String content) {
        super("doctor.updateDynamic", 0x2000);
        try {
            // content is stored as given, with no conversion.
            params.put("content", content);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * @param parentId 父动态id
     */
    public void setParentId(long parentId) {
        // Without this call, params has no parentId key; with it, 77L is stored as "77".
        try {
            params.put("parentId", String.valueOf(parentId));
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
            logger.error(e, "Api_BoolResp deserialize failed.", new Object[0]);
            return null;
        }
    }
}
