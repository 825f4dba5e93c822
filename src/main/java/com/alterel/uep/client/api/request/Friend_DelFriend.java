/*
 * Builds the "friend.delFriend" request for one friend id plus an optional type, and reads the
 * reply as an Api_BoolResp. Errors while writing parameters become a LocalException with
 * SERIALIZE_ERROR and 1020, while errors while parsing the reply are logged and yield null.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * Its result type is Api_BoolResp, which getResult builds from the reply JSON.
 */
public class Friend_DelFriend extends BaseRequest<Api_BoolResp> {

    /**
     * 被删除的朋友id
     * @param friendId
     */
    public Friend_DelFriend(long friendId) {
        super("friend.delFriend", 8192);
        try {
            // The long id is sent as text, so 1001 becomes "1001".
            params.put("friendId", String.valueOf(friendId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * 设置类型 可选
     * @param type
     */
    public void setType(int type) {
        try {
            params.put("type", String.valueOf(type));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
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
