/*
 * Sends a session id to "session.quitPublicSession" and decodes the reply into a session response
 * entity, rather than the plain boolean used by quitSession. The id is required at construction
 * and is the only parameter.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_SESSION_ResponseEntity;

import org.json.JSONObject;

public class Session_QuitPublicSession extends BaseRequest<Api_SESSION_ResponseEntity> {

    public Session_QuitPublicSession(long sessionId) {
        super("session.quitPublicSession", 8192);

        try {
            params.put("sessionId", String.valueOf(sessionId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        int ret = response.code;
        return ret;
    }

    @Override
    protected Api_SESSION_ResponseEntity getResult(JSONObject jsonResult) {
        Api_SESSION_ResponseEntity result = null;
        try {
            // On a decoding failure the exception is logged and null is returned, so no partial
            // entity ever reaches the caller.
            result = Api_SESSION_ResponseEntity.deserialize(jsonResult);
        } catch (Exception e) {
            logger.error(e, "Api_SESSION_ResponseEntity deserialize failed.");
        }
        return result;
    }
}
