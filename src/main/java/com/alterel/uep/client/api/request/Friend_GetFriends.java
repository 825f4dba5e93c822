/*
 * Builds the "friend.getFriends" request, with an optional friend group id and user type, and
 * parses the reply into an Api_FRIEND_User_ArrayResp. Each setter writes one key to the inherited
 * params, and the constructor writes none.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_FRIEND_User_ArrayResp;

import org.json.JSONObject;

/**
 * 此方法用于查找用户的所有关注（朋友）
 * 
 */
public class Friend_GetFriends extends BaseRequest<Api_FRIEND_User_ArrayResp> {

    /**
     * 查找朋友
     */
    public Friend_GetFriends() {
        super("friend.getFriends", 8192);
    }

    /**
     * 设置朋友组id 可选
     * @param friendGroupId
     */
    public void setFriendGroupId(long friendGroupId) {
        // The key here is friendGroupId, not groupId as in the group requests; a value of 5 is
        // sent as "5".
        try {
            params.put("friendGroupId", String.valueOf(friendGroupId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * 设置关注类型 可选
     * @param userType
     */
    public void setUserType(int userType) {
        // A failure to store the value is rethrown as a LocalException with SERIALIZE_ERROR and
        // 1020, like the other parameter write in this class.
        try {
            params.put("userType", String.valueOf(userType));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        return response.code;
    }

    @Override
    protected Api_FRIEND_User_ArrayResp getResult (JSONObject json) {
        Api_FRIEND_User_ArrayResp m = null;
        try {
            m = Api_FRIEND_User_ArrayResp.deserialize(json);
        } catch (Exception e) {
            logger.error(e, "Api_FRIEND_User_ArrayResp deserialize failed.");
        }
        return m;
    }

}
