/*
 * Builds the parameters for the doctor.sendInvitation call from a request id, an agreed time and
 * an agreed address, and reads the reply as an Api_BoolResp. The constructor fills params, and
 * handleError hands the server code back unchanged. getResult parses the reply data; if parsing
 * fails it logs the error and returns null.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_SendInvitation extends BaseRequest<Api_BoolResp> {

    public Doctor_SendInvitation(long requestId, String agreeTime, String agreeAddr) {
        super("doctor.sendInvitation", 0x2000);
        try {
            // The long id is stored as its decimal text, so 1234L becomes "1234"; the two strings
            // go in unchanged.
            params.put("requestId", String.valueOf(requestId));
            params.put("agreeTime", agreeTime);
            params.put("agreeAddr", agreeAddr);
        } catch (Exception e) {
            // Any failure while filling params comes out as a LocalException tagged
            // SERIALIZE_ERROR with code 1020.
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * The switch has only a default branch, so every response.code is returned unchanged; response
     * must already be set before this runs.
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
