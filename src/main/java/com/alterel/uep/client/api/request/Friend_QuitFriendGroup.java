/*
 * Builds the friend.quitFriendGroup call for a single group id and reads a boolean reply.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
* 用户主动退出好友群
*/
public class Friend_QuitFriendGroup extends BaseRequest<Api_BoolResp>{
	public Friend_QuitFriendGroup(long groupId ){
		super("friend.quitFriendGroup", 8192);
	   try {
		   // The id is sent as decimal text; any put failure is rethrown as LocalException with
		   // SERIALIZE_ERROR and 1020.
		   params.put("groupId", String.valueOf(groupId));
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	public int handleError() {
        // response.code is returned as received for every code.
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
            // Deserialize failures are logged, and null is returned instead of throwing.
            r = Api_BoolResp.deserialize(json);
        } catch(Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return r;
    }
}
