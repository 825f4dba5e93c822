/*
 * Builds the "friend.getInvitedJoinGroups" request with three optional parameters (group id, group
 * type and last query date) and parses the reply into an
 * Api_FRIEND_FriendGroupInviteEntity_ArrayResp. The constructor writes nothing, so a request with
 * no setter called holds none of these keys.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupInviteEntity_ArrayResp;

import org.json.JSONObject;

/**
 * Reads its reply through getResult as an Api_FRIEND_FriendGroupInviteEntity_ArrayResp, while
 * handleError exposes the code of the inherited response.
 */
public class Friend_GetInvitedJoinGroups extends BaseRequest<Api_FRIEND_FriendGroupInviteEntity_ArrayResp> {

    /**
     * 查询被邀请的群信息
     */
    public Friend_GetInvitedJoinGroups() {
        super("friend.getInvitedJoinGroups", 8192);
    }

    /**
     * 根据群组Id获取邀请信息 可选
     * @param groupId
     */
    public void setGroupId(long groupId) {
        try {
            params.put("groupId", String.valueOf(groupId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * 群类型 可选
     * @param groupType
     */
    public void setGroupType(int groupType) {
        try {
            params.put("groupType", String.valueOf(groupType));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * 上次请求最后的时间 可选
     * @param lastQueryDate
     */
    public void setLastQueryDate(long lastQueryDate) {
        try {
            // The long goes in as its digit string, so 123 becomes "123". Friend_GetMyCreateGroups
            // uses the same key name.
            params.put("lastQueryDate", String.valueOf(lastQueryDate));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        return response.code;
    }

    @Override
    protected Api_FRIEND_FriendGroupInviteEntity_ArrayResp getResult (JSONObject json) {
        Api_FRIEND_FriendGroupInviteEntity_ArrayResp m = null;
        // Null comes back when deserialize throws, after the error is logged.
        try {
            m = Api_FRIEND_FriendGroupInviteEntity_ArrayResp.deserialize(json);
        } catch (Exception e) {
            logger.error(e, "Api_FRIEND_FriendGroupInviteEntity_ArrayResp deserialize failed.");
        }
        return m;
    }

}
