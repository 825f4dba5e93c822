/*
 * Builds the "friend.delUser4FriendGroup" request, which names the user to drop and the friend
 * group, and parses the reply into an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 此方法用于移出朋友组中成员
 * 
 */
public class Friend_DelUser4FriendGroup extends BaseRequest<Api_BoolResp> {

    /**
     * 要移除的朋友id
     * @param delUserId
     * @param groupId
     */
    public Friend_DelUser4FriendGroup(long delUserId, long groupId) {
        super("friend.delUser4FriendGroup", 8192);
        try {
            // Both ids are written as text in this order. If the first put throws, the second is
            // never attempted and the constructor fails with a LocalException.
            params.put("delUserId", String.valueOf(delUserId));
            params.put("groupId", String.valueOf(groupId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        // Reads the code from the inherited response rather than from the parsed result.
        return response.code;
    }

    @Override
    protected Api_BoolResp getResult (JSONObject json) {
        Api_BoolResp m = null;
        try {
            m = Api_BoolResp.deserialize(json);
        } catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return m;
    }

}
