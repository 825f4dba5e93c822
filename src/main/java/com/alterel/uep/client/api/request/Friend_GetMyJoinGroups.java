/*
 * Builds the friend.getMyJoinGroups call and turns its reply JSON into an
 * Api_FRIEND_FriendGroupBaseEntity_ArrayResp. Both parameters are optional and each has its own
 * setter, which stores the value as text in the inherited params. handleError reads the inherited
 * response, so it is only useful once a reply has been recorded.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupBaseEntity_ArrayResp;

import org.json.JSONObject;

/**
* 获取好友群
*/
public class Friend_GetMyJoinGroups extends BaseRequest<Api_FRIEND_FriendGroupBaseEntity_ArrayResp>{
	public Friend_GetMyJoinGroups(){
		super("friend.getMyJoinGroups", 8192);
	}
	
	/**
	 * 群类型
	 */
	public void setGroupType(int groupType){
	   try {
		   // String.valueOf renders the int as decimal text, so 3 is sent as "3"; any exception
		   // from put is rethrown as LocalException with SERIALIZE_ERROR and 1020.
		   params.put("groupType", String.valueOf(groupType));
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	/**
	 * 上次的好友截止时间
	 */
	public void setLastQueryDate(long lastQueryDate){
	   try {
		   // The long goes out as plain decimal digits, with no date formatting applied here.
		   params.put("lastQueryDate", String.valueOf(lastQueryDate));
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	public int handleError() {
        // Code 0 and every other code take no action, so the method always returns response.code
        // unchanged and leaves its meaning to the caller.
        switch(response.code) {
            case    0:
                    break;
            default:
        }
        return response.code;
    }
 
    @Override
    protected Api_FRIEND_FriendGroupBaseEntity_ArrayResp getResult(JSONObject json) {
    	Api_FRIEND_FriendGroupBaseEntity_ArrayResp r = null;
        try {
            // A failed deserialize is logged and swallowed, so callers get null instead of an
            // exception and must check for it.
            r = Api_FRIEND_FriendGroupBaseEntity_ArrayResp.deserialize(json);
        } catch(Exception e) {
            logger.error(e, "Api_FRIEND_FriendGroupBaseEntity_ArrayResp deserialize failed.");
        }
        return r;
    }
}
