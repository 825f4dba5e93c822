/*
 * Builds the "friend.delUser4Group" request, which carries a user id to drop and a group id as
 * text, and parses the reply into an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 此方法用于移出群组中成员
 * 
 */
public class Friend_DelUser4Group extends BaseRequest<Api_BoolResp> {

    /**
     * 要移除的群成员id
     * @param delUserId
     * @param groupId
     */
    public Friend_DelUser4Group(long delUserId, long groupId) {
        super("friend.delUser4Group", 8192);
        try {
            // The keys are the same as in the friend-group variant; only the method name passed to
            // the superclass differs.
            params.put("delUserId", String.valueOf(delUserId));
            params.put("groupId", String.valueOf(groupId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        return response.code;
    }

    @Override
    protected Api_BoolResp getResult (JSONObject json) {
        // Null is returned when Api_BoolResp.deserialize throws, so callers must check for it.
        Api_BoolResp m = null;
        try {
            m = Api_BoolResp.deserialize(json);
        } catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return m;
    }

}
