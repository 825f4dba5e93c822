/*
 * Builds the "friend.getFriendGroupById" request from one group id and parses the reply into the
 * same Api_FRIEND_FriendGroupEntityResp type that Friend_CreateFriendGroup uses.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupEntityResp;

import org.json.JSONObject;

/**
 * 此方法用于根据groupId获取朋友组信息
 * 
 */
public class Friend_GetFriendGroupById extends BaseRequest<Api_FRIEND_FriendGroupEntityResp> {

    /**
     * 要查找的朋友组id
     * @param groupId
     */
    public Friend_GetFriendGroupById(long groupId) {
        super("friend.getFriendGroupById", 8192);
        try {
            // The id is written as text, so 42 is sent as "42", under the groupId key that the
            // group deletion and membership requests also use.
            params.put("groupId", String.valueOf(groupId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        return response.code;
    }

    @Override
    protected Api_FRIEND_FriendGroupEntityResp getResult (JSONObject json) {
        // A deserialize failure is logged and leaves the result null.
        Api_FRIEND_FriendGroupEntityResp m = null;
        try {
            m = Api_FRIEND_FriendGroupEntityResp.deserialize(json);
        } catch (Exception e) {
            logger.error(e, "Api_FRIEND_FriendGroupEntityResp deserialize failed.");
        }
        return m;
    }

}
