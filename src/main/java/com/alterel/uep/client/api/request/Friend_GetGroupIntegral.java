/*
 * Builds the "friend.getGroupIntegral" request for one group id and parses the reply into an
 * Api_NumberResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_NumberResp;

import org.json.JSONObject;

/**
 * 此方法用于查询群内积分
 * 
 */
public class Friend_GetGroupIntegral extends BaseRequest<Api_NumberResp> {

    /**
     * 查询群内积分
     * @param groupId
     */
    public Friend_GetGroupIntegral(long groupId) {
        super("friend.getGroupIntegral", 8192);
        try {
            // The id is sent as decimal text, so 12 becomes "12". Any exception here aborts
            // construction with a LocalException tagged SERIALIZE_ERROR with code 1020.
            params.put("groupId", String.valueOf(groupId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        return response.code;
    }

    @Override
    protected Api_NumberResp getResult (JSONObject json) {
        // Null is returned when the reply cannot be deserialized.
        Api_NumberResp m = null;
        try {
            m = Api_NumberResp.deserialize(json);
        } catch (Exception e) {
            logger.error(e, "Api_NumberResp deserialize failed.");
        }
        return m;
    }

}
