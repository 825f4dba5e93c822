/*
 * Builds the "friend.getGroupTransferDetails" request from a required group id plus optional
 * currentPage and pageSize, and parses the reply into an
 * Api_FRIEND_TransferDetailEntity_ArrayResp. The paging keys match those of
 * Friend_GetFriendsRecommend, and each value is written into the inherited params as decimal text.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_FRIEND_TransferDetailEntity_ArrayResp;

import org.json.JSONObject;

/**
 * 此方法用于查询群内积分流转明细
 * 
 */
public class Friend_GetGroupTransferDetails extends BaseRequest<Api_FRIEND_TransferDetailEntity_ArrayResp> {

    /**
     * 查询群内积分流转明细
     * @param groupId
     */
    public Friend_GetGroupTransferDetails(long groupId) {
        super("friend.getGroupTransferDetails", 8192);
        try {
            params.put("groupId", String.valueOf(groupId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * 当前页数 可选
     * @param currentPage
     */
    public void setCurrentPage(int currentPage) {
        try {
            // Only adds the key to params. With neither paging setter called, groupId is the only
            // key this class writes.
            params.put("currentPage", String.valueOf(currentPage));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * 当前页大小 可选
     * @param pageSize
     */
    public void setPageSize(int pageSize) {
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
    protected Api_FRIEND_TransferDetailEntity_ArrayResp getResult (JSONObject json) {
        // When deserialize throws, the exception and a message naming the type are logged, and
        // null is returned.
        Api_FRIEND_TransferDetailEntity_ArrayResp m = null;
        try {
            m = Api_FRIEND_TransferDetailEntity_ArrayResp.deserialize(json);
        } catch (Exception e) {
            logger.error(e, "Api_FRIEND_TransferDetailEntity_ArrayResp deserialize failed.");
        }
        return m;
    }

}
