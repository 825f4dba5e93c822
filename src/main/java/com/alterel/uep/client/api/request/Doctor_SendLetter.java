/*
 * Builds the doctor.sendLetter call from a target user id and a content string, and maps the reply
 * to an Api_BoolResp. In getResult a parse failure is logged and becomes a null result rather than
 * an exception.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_SendLetter extends BaseRequest<Api_BoolResp> {

    public Doctor_SendLetter(long toUserId, String content) {
        super("doctor.sendLetter", 0x2000);
        try {
            // toUserId goes in as decimal text, so 88L becomes "88".
            params.put("toUserId", String.valueOf(toUserId));
            params.put("content", content);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * No code gets special handling; the default branch returns response.code as is.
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
