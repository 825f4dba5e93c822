/*
 * Builds the "friend.getDoctors4FriendGroup" request for one friend group id and parses the reply
 * into an Api_FRIEND_DoctorInfoEntity_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_FRIEND_DoctorInfoEntity_ArrayResp;

import org.json.JSONObject;

/**
 * 此方法用于获取朋友组中成员 ( 仅获取医生 )
 * 
 */
public class Friend_GetDoctors4FriendGroup extends BaseRequest<Api_FRIEND_DoctorInfoEntity_ArrayResp> {

    /**
     * 查询朋友组中成员
     * @param groupId
     */
    public Friend_GetDoctors4FriendGroup(long groupId) {
        super("friend.getDoctors4FriendGroup", 8192);
        try {
            // The group id is the only parameter and has no setter, so it is fixed once the object
            // is built.
            params.put("groupId", String.valueOf(groupId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        // Reads the code from the inherited response, not from the deserialized array.
        return response.code;
    }

    @Override
    protected Api_FRIEND_DoctorInfoEntity_ArrayResp getResult (JSONObject json) {
        // Left null when deserialize throws; the error is logged, not rethrown.
        Api_FRIEND_DoctorInfoEntity_ArrayResp m = null;
        try {
            m = Api_FRIEND_DoctorInfoEntity_ArrayResp.deserialize(json);
        } catch (Exception e) {
            logger.error(e, "Api_FRIEND_DoctorInfoEntity_ArrayResp deserialize failed.");
        }
        return m;
    }

}
