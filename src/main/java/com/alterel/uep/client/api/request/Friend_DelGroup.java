/*
 * Builds the "friend.delGroup" request, which sends one group id as text and parses the reply into
 * an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 此方法用于删除群组
 */
public class Friend_DelGroup extends BaseRequest<Api_BoolResp> {
    /**
     * 群组Id
     * @param groupId
     */
    public Friend_DelGroup(long groupId) {
        super("friend.delGroup", 8192);
        try {
            // The id is the only parameter. A failure while writing it aborts construction with a
            // LocalException tagged SERIALIZE_ERROR with code 1020.
            params.put("groupId", String.valueOf(groupId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        return response.code;
    }

    @Override
    protected Api_BoolResp getResult (JSONObject json) {
        // If the reply fails to deserialize, the error is logged and null is returned.
        Api_BoolResp m = null;
        try {
            m = Api_BoolResp.deserialize(json);
        } catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return m;
    }

}
