/*
 * Sends "session.shortcutReply2Dr" with a user id, a doctor name and message text, all given to
 * the constructor, and decodes the reply as a boolean response. handleError returns the raw
 * response code.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Session_ShortcutReply2Dr extends BaseRequest<Api_BoolResp> {

    public Session_ShortcutReply2Dr(long userId, String doctorName, String talkContent) {
        super("session.shortcutReply2Dr", 536870912);

        try {
            params.put("userId", String.valueOf(userId));
            // This class passes the two strings through as given, with no null check or escaping.
            // Only userId is converted, so 12 becomes "12".
            params.put("doctorName", doctorName);
            params.put("talkContent", talkContent);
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
