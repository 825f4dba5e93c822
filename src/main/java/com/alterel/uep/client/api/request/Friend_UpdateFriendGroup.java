/*
 * Builds the friend.updateFriendGroup call from one Api_FRIEND_UpdateFriendGroupReq and maps the
 * reply to an Api_FRIEND_FriendGroupEntityResp. The request object is serialized once in the
 * constructor, so changes made to it afterwards are not sent.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupEntityResp;
import com.alterel.uep.client.api.resp.Api_FRIEND_UpdateFriendGroupReq;

import org.json.JSONObject;

/**
* 编辑好友群信息
*/
public class Friend_UpdateFriendGroup extends BaseRequest<Api_FRIEND_FriendGroupEntityResp>{
	public Friend_UpdateFriendGroup(Api_FRIEND_UpdateFriendGroupReq updateFriendGroup){
		super("friend.updateFriendGroup", 8192);
	   try {
			// The serialized object is stored as its JSON text; a null argument throws
			// NullPointerException here, and that exception is caught and rethrown as
			// LocalException with SERIALIZE_ERROR and 1020.
			params.put("updateFriendGroup", updateFriendGroup.serialize().toString());
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	public int handleError() {
        // The switch leaves every code alone, so response.code is returned unchanged.
        switch(response.code) {
            case    0:
                    break;
            default:
        }
        return response.code;
    }
 
    @Override
    protected Api_FRIEND_FriendGroupEntityResp getResult(JSONObject json) {
    	Api_FRIEND_FriendGroupEntityResp r = null;
        try {
            // Deserialize errors are logged rather than thrown, and the method returns null.
            r = Api_FRIEND_FriendGroupEntityResp.deserialize(json);
        } catch(Exception e) {
            logger.error(e, "Api_FRIEND_FriendGroupEntityResp deserialize failed.");
        }
        return r;
    }
}
