/*
 * Builds the friend.inviteUsersJoinGroup call for one group and a set of user ids, and reads a
 * boolean reply. The ids are packed into one JSON array string, and an optional describe text can
 * be added with setDescribe.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONArray;
import org.json.JSONObject;

/**
* 邀请新的用户加入该群
*/
public class Friend_InviteUsersJoinGroup extends BaseRequest<Api_BoolResp>{
	public Friend_InviteUsersJoinGroup(long groupId, long[] userIds){
		super("friend.inviteUsersJoinGroup", 8192);
	   try {
		   params.put("groupId", String.valueOf(groupId));
			// The ids become a single JSON array value, e.g. {8, 3} is sent as "[8,3]".
			JSONArray _userIdsTemp = new JSONArray();
			// A null array sends "[]" instead of failing.
			if(userIds != null){
				for (long _userIdsItem : userIds) {
					_userIdsTemp.put(_userIdsItem);
				}	
			} 
			params.put("userIds", _userIdsTemp.toString());
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	public void setDescribe(String describe){
	   try {
		   // The text is stored exactly as passed.
		   params.put("describe", describe);
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	public int handleError() {
        // No code triggers special handling, so response.code is always returned as is.
        switch(response.code) {
            case    0:
                    break;
            default:
        }
        return response.code;
    }
 
    @Override
    protected Api_BoolResp getResult(JSONObject json) {
    	Api_BoolResp r = null;
        try {
            // Deserialize errors are logged and leave the result null.
            r = Api_BoolResp.deserialize(json);
        } catch(Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return r;
    }
}
