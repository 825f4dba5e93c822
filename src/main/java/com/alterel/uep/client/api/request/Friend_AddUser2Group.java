/*
 * Builds the friend.addUser2Group call from the id of the user to add and a group id, with an
 * optional friendType that can be set later. The reply is parsed into an Api_BoolResp, and a parse
 * failure is logged and returns null.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Friend_AddUser2Group extends BaseRequest<Api_BoolResp> {

    /**
     * @param addUserId 加入人userId
     * @param groupId 群组
     */
    public Friend_AddUser2Group(long addUserId, long groupId) {
        super("friend.addUser2Group", 0x2000);
        try {
            // Both ids are stored as decimal text, so user 21 added to group 6 gives "21" and "6".
            params.put("addUserId", String.valueOf(addUserId));
            params.put("groupId", String.valueOf(groupId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * @param friendType 好友类型
     */
    public void setFriendType(int friendType) {
        // friendType is in params only if this is called; 2 is stored as "2".
        try {
            params.put("friendType", String.valueOf(friendType));
        } catch (Exception e) {
            // A failure here raises the same SERIALIZE_ERROR LocalException as the constructor.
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
