/*
 * Sends "session.transferChargeSession" with a session id and an integer change status from the
 * constructor, plus an optional description set by setChangeDesc. It decodes the reply as a
 * boolean response, or returns null if decoding throws.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Session_TransferChargeSession extends BaseRequest<Api_BoolResp> {

    public Session_TransferChargeSession(long sessionId, int changeStatus) {
        super("session.transferChargeSession", 8192);

        try {
            params.put("sessionId", String.valueOf(sessionId));
            // changeStatus is forwarded as decimal text, so 1 becomes "1"; no set of allowed
            // values is checked here.
            params.put("changeStatus", String.valueOf(changeStatus));

        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public void setChangeDesc(String changeDesc) {
        try {
            // The description is sent exactly as given and is added to params only when this
            // setter is called.
            params.put("changeDesc", changeDesc);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        int ret = response.code;
        return ret;
    }

    @Override
    protected Api_BoolResp getResult(JSONObject jsonResult) {
        Api_BoolResp result = null;
        try {
            result = Api_BoolResp.deserialize(jsonResult);
        } catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return result;
    }
}
