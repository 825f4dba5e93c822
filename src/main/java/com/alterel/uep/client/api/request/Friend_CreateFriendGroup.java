/*
 * Builds the "friend.createFriendGroup" request and parses its reply into an
 * Api_FRIEND_FriendGroupEntityResp. The constructor writes the required group name into the
 * inherited params, and the optional setters add more keys there. Any exception while writing a
 * parameter is rethrown as a LocalException tagged SERIALIZE_ERROR with code 1020.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupEntityResp;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 此方法用于创建朋友组
 * 
 */
public class Friend_CreateFriendGroup extends BaseRequest<Api_FRIEND_FriendGroupEntityResp> {

    /**
     * 创建朋友组的名称
     * @param groupName
     */
    public Friend_CreateFriendGroup(String groupName) {
        super("friend.createFriendGroup", 8192);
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
            params.put("groupType", String.valueOf(groupType));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
    
    /**
     * 设置分组的朋友列表 可选
     * @param userIds
     */
    public void setUserIds(long[] userIds) {
        try {
        	// The ids are sent as the text of a JSONArray, so {3, 7} is stored as "[3,7]". A null
        	// array still sets the key, to "[]".
        	JSONArray joUserIds = new JSONArray();
        	if(userIds!=null){
        		for(long userId : userIds){
        			joUserIds.put(userId);
        		}
        	}
            params.put("userIds", joUserIds.toString());
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
    
    public int handleError() {
        return response.code;
    }

    @Override
    protected Api_FRIEND_FriendGroupEntityResp getResult (JSONObject json) {
        // Stays null if deserialize throws, because that failure is only logged and not rethrown.
        Api_FRIEND_FriendGroupEntityResp m = null;
        try {
            m = Api_FRIEND_FriendGroupEntityResp.deserialize(json);
        } catch (Exception e) {
            logger.error(e, "Api_FRIEND_FriendGroupEntityResp deserialize failed.");
        }
        return m;
    }

}
