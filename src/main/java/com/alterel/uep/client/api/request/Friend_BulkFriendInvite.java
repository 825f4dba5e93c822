/*
 * Builds the friend.bulkFriendInvite call from an array of user ids, packed into one JSON array
 * string, with optional type and detail set through setters. The reply is parsed into an
 * Api_BoolResp, and a parse failure is logged and returned as null.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONArray;
import org.json.JSONObject;

public class Friend_BulkFriendInvite extends BaseRequest<Api_BoolResp> {

    /**
     * @param userIds 用户userId数组
     */
    public Friend_BulkFriendInvite(long[] userIds) {
        super("friend.bulkFriendInvite", 0x2000);
        try {
            // The ids are collected into a JSONArray so they are stored as one string parameter
            // rather than one key per id.
            JSONArray a_userIds = new JSONArray();
            // A null array is treated as empty, so userIds becomes "[]" instead of throwing.
            if (userIds != null) {
                for (long ele : userIds)
                    a_userIds.put(ele);
            }
            // For ids {3, 7} the stored value is "[3,7]", in the order of the input array.
            params.put("userIds", a_userIds.toString());
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * @param type 请求类型
     */
    public void setType(int type) {
        // type is absent from params unless this is called; 1 is stored as "1".
        try {
            params.put("type", String.valueOf(type));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * @param detail 附加信息
     */
    public void setDetail(String detail) {
        try {
            // detail is stored as given, with no conversion.
            params.put("detail", detail);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * Every code falls to the default branch and is returned as is.
     */
    public int handleError() {
        switch (response.code) {
            default:
                return response.code;
        }
    }

    @Override
    protected Api_BoolResp getResult(JSONObject data) {
        try {
            return Api_BoolResp.deserialize(data);
        } catch (Exception e) {
            // The error is logged, and null stands in for the parsed result.
            logger.error(e, "Api_BoolResp deserialize failed.", new Object[0]);
            return null;
        }
    }
}
