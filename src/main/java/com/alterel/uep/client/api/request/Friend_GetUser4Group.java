/*
 * Builds the friend.getUser4Group call for a single group id and maps the reply to an
 * Api_FRIEND_User_ArrayResp; the id is the only parameter and is fixed at construction.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_FRIEND_User_ArrayResp;

import org.json.JSONObject;

/**
* 获取群成员
*/
public class Friend_GetUser4Group extends BaseRequest<Api_FRIEND_User_ArrayResp>{
	public Friend_GetUser4Group(long groupId){
		super("friend.getUser4Group", 8192);
	   try {
		   // The group id is sent as decimal text; a put failure becomes LocalException with
		   // SERIALIZE_ERROR and 1020.
		   params.put("groupId", String.valueOf(groupId));
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	public int handleError() {
        // All codes, including 0, are returned as received.
        switch(response.code) {
            case    0:
                    break;
            default:
        }
        return response.code;
    }
 
    @Override
    protected Api_FRIEND_User_ArrayResp getResult(JSONObject json) {
    	Api_FRIEND_User_ArrayResp r = null;
        try {
            // A malformed reply yields a logged error and a null result, not an exception.
            r = Api_FRIEND_User_ArrayResp.deserialize(json);
        } catch(Exception e) {
            logger.error(e, "Api_FRIEND_User_ArrayResp deserialize failed.");
        }
        return r;
    }
}
