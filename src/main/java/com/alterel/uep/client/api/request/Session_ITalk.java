/*
 * Posts one message to a session through "session.iTalk". It sends the author's user id, the
 * session id, the message text and a numeric content type, all required by the constructor. It
 * returns the stored message as decoded by getResult.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;

import org.json.JSONObject;

public class Session_ITalk extends BaseRequest<Api_SESSION_SessionMessage> {

    public Session_ITalk(long userId, long sessionId, String talkContent, int contentType) {
        super("session.iTalk", 536870912);

        try {
            params.put("userId", String.valueOf(userId));
            params.put("sessionId", String.valueOf(sessionId));
            // Only the text is passed as given; the three numbers go through String.valueOf, so a
            // contentType of 2 goes out as "2".
            params.put("talkContent", talkContent);
            params.put("contentType", String.valueOf(contentType));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        int ret = response.code;
        return ret;
    }

    @Override
    protected Api_SESSION_SessionMessage getResult(JSONObject jsonResult) {
        Api_SESSION_SessionMessage result = null;
        try {
            result = Api_SESSION_SessionMessage.deserialize(jsonResult);
        } catch (Exception e) {
            logger.error(e, "Api_SESSION_SessionMessage deserialize failed.");
        }
        return result;
    }
}
