/*
 * Builds the "friend.getMyCreateGroups" request with an optional group type and last query date,
 * and parses the reply into an Api_FRIEND_FriendGroupBaseEntity_ArrayResp. The constructor writes
 * no parameters.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupBaseEntity_ArrayResp;

import org.json.JSONObject;

/**
 * 此方法用于查询用户创建的群组信息
 * 
 */
public class Friend_GetMyCreateGroups extends BaseRequest<Api_FRIEND_FriendGroupBaseEntity_ArrayResp> {

    /**
     * 查询用户创建的群组信息
     */
    public Friend_GetMyCreateGroups() {
        super("friend.getMyCreateGroups", 8192);
    }

    /**
     * 群类型 可选
     * @param groupType
     */
    public void setGroupType(int groupType) {
        try {
            // An int such as 1 is stored as "1". Any exception is rethrown as a LocalException
            // with SERIALIZE_ERROR and 1020.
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
            // Written independently of groupType, so the two setters can be called in either
            // order.
            params.put("lastQueryDate", String.valueOf(lastQueryDate));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        // Returns the code held by the inherited response field; it does not read the deserialized
        // result.
        return response.code;
    }

    @Override
    protected Api_FRIEND_FriendGroupBaseEntity_ArrayResp getResult (JSONObject json) {
        Api_FRIEND_FriendGroupBaseEntity_ArrayResp m = null;
        try {
            m = Api_FRIEND_FriendGroupBaseEntity_ArrayResp.deserialize(json);
        } catch (Exception e) {
            logger.error(e, "Api_FRIEND_FriendGroupBaseEntity_ArrayResp deserialize failed.");
        }
        return m;
    }

}
