/*
 * Builds the "friend.createGroup" request, which takes the group name in the constructor and an
 * optional group type, and parses the reply into an Api_LongResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_LongResp;

import org.json.JSONObject;

/**
 * 此方法用于组建朋友之间的群组
 * 
 */
public class Friend_CreateGroup extends BaseRequest<Api_LongResp> {

    /**
     * 创建群组时给群组的命名
     *
     * @param groupName
     */
    public Friend_CreateGroup(String groupName) {
        super("friend.createGroup", 8192);
        try {
            params.put("groupName", groupName);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * 设置分组类型 可选
     * @param groupType
     */
    public void setGroupType(int groupType) {
        try {
            // The int goes in as its decimal text, so 2 becomes "2". If this setter is never
            // called the key is absent, since the constructor writes only groupName.
            params.put("groupType", String.valueOf(groupType));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        // Returns the code field of the inherited response unchanged.
        return response.code;
    }

    @Override
    protected Api_LongResp getResult (JSONObject json) {
        Api_LongResp m = null;
        try {
            m = Api_LongResp.deserialize(json);
        } catch (Exception e) {
            logger.error(e, "Api_LongResp deserialize failed.");
        }
        return m;
    }

}
