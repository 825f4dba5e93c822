/*
 * Builds the "friend.getInviteList" request with an optional query type and start date, and parses
 * the reply into an Api_FRIEND_FriendInviteEntity_ArrayResp. The constructor writes no parameters,
 * so each key appears only when its setter is called.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendInviteEntity_ArrayResp;

import org.json.JSONObject;

/**
 * 可用用于查询指定查询类型下的邀请列表
 * 
 */
public class Friend_GetInviteList extends BaseRequest<Api_FRIEND_FriendInviteEntity_ArrayResp> {

    /**
     * 查询邀请列表
     */
    public Friend_GetInviteList() {
        super("friend.getInviteList", 8192);
    }

    /**
     * 设置查询类型 可选
     * @param reqType
     */
    public void setReqType(int reqType) {
        try {
            // The int is sent as text, so 1 becomes "1". No range of valid types is checked here.
            params.put("reqType", String.valueOf(reqType));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * 设置查询起始日期  可选
     * @param reqDate
     */
    public void setReqDate(long reqDate) {
        try {
            // The long is passed through String.valueOf unchanged, so 123 is sent as "123". This
            // code does not fix the unit of the value.
            params.put("reqDate", String.valueOf(reqDate));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        return response.code;
    }

    @Override
    protected Api_FRIEND_FriendInviteEntity_ArrayResp getResult (JSONObject json) {
        Api_FRIEND_FriendInviteEntity_ArrayResp m = null;
        try {
            m = Api_FRIEND_FriendInviteEntity_ArrayResp.deserialize(json);
        } catch (Exception e) {
            logger.error(e, "Api_FRIEND_FriendInviteEntity_ArrayResp deserialize failed.");
        }
        return m;
    }

}
