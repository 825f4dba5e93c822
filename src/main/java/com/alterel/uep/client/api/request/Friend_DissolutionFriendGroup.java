/*
 * Builds the "friend.dissolutionFriendGroup" request for one friend group id and reads the reply
 * as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 此方法用于解散朋友组
 * 
 */
public class Friend_DissolutionFriendGroup extends BaseRequest<Api_BoolResp> {

    /**
     * 朋友分组Id
     * @param groupId
     */
    public Friend_DissolutionFriendGroup(long groupId) {
        super("friend.dissolutionFriendGroup", 8192);
        try {
            // The id is written as decimal text, so an id of 0 or a negative id is sent as is,
            // with no local check.
            params.put("groupId", String.valueOf(groupId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        // Reports the code stored on the inherited response; it does not inspect the parsed
        // Api_BoolResp.
        return response.code;
    }

    @Override
    protected Api_BoolResp getResult (JSONObject json) {
        Api_BoolResp m = null;
        try {
            m = Api_BoolResp.deserialize(json);
        } catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return m;
    }

}
