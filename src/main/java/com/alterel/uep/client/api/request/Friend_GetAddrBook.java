/*
 * Builds the "friend.getAddrBook" request, which needs no parameters unless a user type is set,
 * and parses the reply into an Api_FRIEND_AddrBookResultEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity_ArrayResp;

import org.json.JSONObject;

/**
 * 此方法用于获取朋友通讯录
 * 
 */
public class Friend_GetAddrBook extends BaseRequest<Api_FRIEND_AddrBookResultEntity_ArrayResp> {

    /**
     * 获取通讯录
     */
    public Friend_GetAddrBook() {
        // Nothing is written to params here, so without setUserType this class adds no keys of its
        // own.
        super("friend.getAddrBook", 8192);
    }

    /**
     * 设置用户类型 可选
     * @param userType
     */
    public void setUserType(long userType) {
        try {
            // Takes a long, unlike the int user type of Friend_GetFriends, and sends it as text,
            // so 3 becomes "3".
            params.put("userType", String.valueOf(userType));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        return response.code;
    }

    @Override
    protected Api_FRIEND_AddrBookResultEntity_ArrayResp getResult (JSONObject json) {
        Api_FRIEND_AddrBookResultEntity_ArrayResp m = null;
        try {
            m = Api_FRIEND_AddrBookResultEntity_ArrayResp.deserialize(json);
        } catch (Exception e) {
            logger.error(e, "Api_FRIEND_AddrBookResultEntity_ArrayResp deserialize failed.");
        }
        return m;
    }

}
