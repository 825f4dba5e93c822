/*
 * Builds the "friend.getFriendsRecommend" request with optional paging and parses the reply into
 * an Api_FRIEND_FriendRecommendResp_ArrayResp. The constructor sets no keys, so a page or page
 * size must be set through the two setters.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendRecommendResp_ArrayResp;

import org.json.JSONObject;

/**
 * 此方法用于查找用户的推荐朋友
 * 
 *
 */
public class Friend_GetFriendsRecommend extends BaseRequest<Api_FRIEND_FriendRecommendResp_ArrayResp> {

    /**
     * 获取推荐朋友
     */
    public Friend_GetFriendsRecommend() {
        super("friend.getFriendsRecommend", 8192);
    }

    /**
     * 设置当前页数 可选
     * @param currentPage
     */
    public void setCurrentPage(int currentPage) {
        // Stored as text with no range check, so 0 or a negative page is sent as given; 2 becomes
        // "2".
        try {
            params.put("currentPage", String.valueOf(currentPage));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * 设置当前页大小 可选
     * @param pageSize
     */
    public void setPageSize(int pageSize) {
        // Independent of setCurrentPage, so either can be set alone. A value that is never set is
        // simply absent from params.
        try {
            params.put("pageSize", String.valueOf(pageSize));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        return response.code;
    }

    @Override
    protected Api_FRIEND_FriendRecommendResp_ArrayResp getResult (JSONObject json) {
        Api_FRIEND_FriendRecommendResp_ArrayResp m = null;
        try {
            m = Api_FRIEND_FriendRecommendResp_ArrayResp.deserialize(json);
        } catch (Exception e) {
            logger.error(e, "Api_FRIEND_FriendRecommendResp_ArrayResp deserialize failed.");
        }
        return m;
    }

}
